/*
 * Click handler for one feel item: when the adapter has a listener, it applies the chosen feel to
 * the activity and closes it.
 */
package app.goal.view;

import android.view.View;

import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.screens.goal.FeelActivity;

public final class FeelClickListener implements View.OnClickListener {
    public final FeelActivity.FeelAdapter callback;
    public final Feel feel;

    @Override
    public final void onClick(View v) {
        FeelActivity.OnFeelClickListener listener = this.callback.listener;
        if (listener != null) {
            Feel selectedFeel = this.feel;
            // The cast requires the adapter's listener to be a FeelCallbackAdapter; the feel is
            // changed and applied before finish closes the activity.
            FeelCallbackAdapter adapter = (FeelCallbackAdapter) listener;

            adapter.activity.changeFeel(selectedFeel);
            adapter.activity.applyFeel(selectedFeel, false);
            adapter.activity.finish();
        }

    }

    public FeelClickListener(FeelActivity.FeelAdapter callback, Feel feel) {
        this.callback = callback;
        this.feel = feel;
    }
}

/*
 * Holds the FeelActivity that FeelClickListener calls back into after a feel is picked.
 */
package app.goal.view;

import com.ralvenix.puremind.android.screens.goal.FeelActivity;

public final class FeelCallbackAdapter implements FeelActivity.OnFeelClickListener {
    public final FeelActivity activity;

    public FeelCallbackAdapter(FeelActivity activity) {
        this.activity = activity;
    }
}

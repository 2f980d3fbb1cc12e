/*
 * Toolbar navigation handler that sends the fragment's activity through its normal back handling,
 * and does nothing when the fragment is no longer attached to an activity.
 */
package app.moreapps;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class ToolbarBackListener implements View.OnClickListener {

    public final MoreAppsFragment fragment;

    public ToolbarBackListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}

/*
 * Toolbar navigation handler for the tips list: a click acts as a system back press on the hosting
 * activity.
 */
package app.tips.list;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackNavigationListener implements View.OnClickListener {

    public final TipsListFragment fragment;

    public BackNavigationListener(TipsListFragment tipsListFragment) {
        this.fragment = tipsListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ComponentActivity activity = this.fragment.getActivity();
        // This is skipped when the fragment is no longer attached.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}

/*
 * App bar offset listener for the tip screen that forwards each vertical offset of the
 * AppBarLayout to the fragment's ProgressNestedScrollView.
 */
package app.tip;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvenix.puremind.android.ui.widget.ProgressNestedScrollView;

import app.view.ids.ViewIds;

public final class TipAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final TipFragment fragment;

    public TipAppBarListener(TipFragment tipFragment) {
        this.fragment = tipFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        ProgressNestedScrollView progressNestedScrollView = (ProgressNestedScrollView) this.fragment.findCachedView(ViewIds.scroll);
        // The scroll view is null once the fragment has no view, so offsets arriving then are
        // ignored.
        if (progressNestedScrollView != null) {
            progressNestedScrollView.setTopOffset(i);
        }
    }
}

/*
 * Forwards each scroll position and fraction to the pager fragment's color update, so the colors
 * follow the swipe; the pixel offset is not used.
 */
package app.goal.pager;

import app.ui.common.PageChangeAdapter;

public final class PageScrollListener extends PageChangeAdapter {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        GoalPagerFragment.accessUpdateColors(fragment, position, positionOffset);
    }

    public final GoalPagerFragment fragment;

    public PageScrollListener(GoalPagerFragment goalPagerFragment) {
        this.fragment = goalPagerFragment;
    }
}

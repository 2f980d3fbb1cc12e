/*
 * Selection callback that only carries the list fragment for TipItemClickListener to use.
 */
package app.tips.list;

public final class TipsListFragmentCallback implements TipsListCallback {

    public final TipsListFragment fragment;

    public TipsListFragmentCallback(TipsListFragment tipsListFragment) {
        this.fragment = tipsListFragment;
    }
}

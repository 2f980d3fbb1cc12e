/*
 * Presenter contract for the tips list view, adding screen-view tracking to WeakViewHolder.
 */
package app.tips.list;

import app.ui.WeakViewHolder;

public abstract class BaseTipsListPresenter extends WeakViewHolder<TipsListView> {
    public abstract void trackScreenView();
}

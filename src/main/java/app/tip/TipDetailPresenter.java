/*
 * Presenter contract for a tip detail view: subclasses implement loading and sharing the tip.
 */
package app.tip;

import app.ui.WeakViewHolder;

public abstract class TipDetailPresenter extends WeakViewHolder<TipDetailView> {

    public abstract void loadTip();

    public abstract void shareTip();
}

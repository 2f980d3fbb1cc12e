/*
 * Abstract base that ties GDPR request presenters to a GdprRequestView through WeakViewHolder.
 */
package app.gdpr.request;

import app.ui.WeakViewHolder;

public abstract class GdprRequestBasePresenter extends WeakViewHolder<GdprRequestView> {
    public GdprRequestBasePresenter() {
    }
}

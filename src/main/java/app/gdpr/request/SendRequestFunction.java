/*
 * Turns each incoming item, whose value is ignored, into the support-request stream for the
 * presenter's stored action.
 */
package app.gdpr.request;

import io.reactivex.functions.Function;

public final class SendRequestFunction<T, R> implements Function {

    public final GdprRequestPresenter presenter;

    @Override
    public Object apply(Object it) {
        GdprRequestPresenter presenter = this.presenter;
        return presenter.dataSource.observeSupportRequest(presenter.action);
    }

    public SendRequestFunction(GdprRequestPresenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * For each emitted item, whose value is ignored, shows an invalid-email alert on the presenter's
 * view.
 */
package app.gdpr.request;

import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.ui.BaseFragment;

import com.ralvenix.puremind.android.R;

import io.reactivex.functions.Consumer;

public final class InvalidEmailConsumer<T> implements Consumer {

    public final GdprRequestPresenter presenter;

    @Override
    public void accept(Object it) {
        GdprRequestPresenter presenter = this.presenter;
        GdprRequestView view = presenter.getView();
        // Skipped when no view is attached. Otherwise the view must be a BaseFragment to show the
        // alert.
        if (view != null) {
            // The alert is built from a title resource, a message resource and a fixed tag string
            // through the factory's default-argument helper.
            AlertProperty alert = AlertPropertyMaker.makeAlert$default(presenter.alertMaker, R.string.support_email_placeholder,
                    R.string.support_invalid_email_alert_message, "GDPRRequestPresenter.ERROR_EMAIL", false, 8);
            ((BaseFragment) view).showProperty(alert);
        }
    }

    public InvalidEmailConsumer(GdprRequestPresenter presenter) {
        this.presenter = presenter;
    }
}

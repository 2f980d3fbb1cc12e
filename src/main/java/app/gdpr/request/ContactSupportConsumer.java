/*
 * On each emitted item, opens the contact support screen from the presenter's current view and
 * ignores the item's value.
 */
package app.gdpr.request;

import com.ralvenix.puremind.android.screens.support.ContactSupportActivity;

import io.reactivex.functions.Consumer;
import app.extensions.Extensions;

public final class ContactSupportConsumer<T> implements Consumer {

    public final GdprRequestPresenter presenter;

    @Override
    public void accept(Object it) {
        GdprRequestView view = GdprRequestPresenter.access$getView(this.presenter);
        // When no view is attached, for example after onDetach clears the presenter's reference,
        // the navigation is skipped.
        if (view != null) {
            Extensions.startActivity((GdprRequestFragment) view, ContactSupportActivity.class, false);
        }
    }

    public ContactSupportConsumer(GdprRequestPresenter presenter) {
        this.presenter = presenter;
    }
}

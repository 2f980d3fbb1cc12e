/*
 * Writes the value held in each emitted Maybe into the email field of the presenter's view.
 */
package app.gdpr.request;

import android.widget.EditText;

import app.ui.common.Maybe;
import app.view.ids.ViewIds;

import io.reactivex.functions.Consumer;

public final class EmailFillConsumer<T> implements Consumer {

    public final GdprRequestPresenter presenter;

    @Override
    public void accept(Object it) {
        String email = (String) ((Maybe) it).get();
        GdprRequestView view = GdprRequestPresenter.access$getView(this.presenter);
        // Skipped when no view is attached. The field lookup also needs the fragment's view to
        // exist, because findViewByIdCached returns null without it.
        if (view != null) {
            ((EditText) ((GdprRequestFragment) view).findViewByIdCached(ViewIds.email)).setText(email);
        }
    }

    public EmailFillConsumer(GdprRequestPresenter presenter) {
        this.presenter = presenter;
    }
}

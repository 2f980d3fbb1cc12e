/*
 * Handles the data request screen's back and send buttons. Back asks the fragment's activity to go
 * back, if one is attached. Send reads the typed email, and when the network is up it checks the
 * address with the account validator, flat-maps the result into the send-request step and
 * subscribes with one consumer for success and one for errors. When offline it shows a
 * connection-lost alert on the view instead. The subscription is not stored, so nothing here can
 * dispose it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.view.ids.ViewIds;
import app.dialog.AlertPropertyMaker;
import app.network.ConnectivityStatus;
import app.ui.BaseFragment;
import app.gdpr.request.ContactSupportConsumer;
import app.gdpr.request.GdprRequestBasePresenter;
import app.gdpr.request.GdprRequestFragment;
import app.gdpr.request.GdprRequestPresenter;
import app.gdpr.request.GdprRequestView;
import app.gdpr.request.InvalidEmailConsumer;
import app.gdpr.request.SendRequestFunction;

/** Back ({@code kind} 0) or send-request ({@code kind} 1) action of the data request screen. */
public final class EmailValidateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EmailValidateClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((GdprRequestFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            break;
            case 1: {
                GdprRequestBasePresenter presenter = GdprRequestFragment.access$getPresenter((GdprRequestFragment) target);
                // The email field is found through the fragment's cached view lookup; a missing
                // view fails the not-null check, labelled email.
                EditText text = (EditText) ((GdprRequestFragment) target).findViewByIdCached(ViewIds.email);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text, "email");
                String email = text.getText().toString();
                GdprRequestPresenter presenter2 = (GdprRequestPresenter) presenter;
                if (email == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "email");
                    throw null;
                }

                // Connectivity is checked before validation, so offline clicks never reach the
                // validator.
                if (((ConnectivityStatus) presenter2.networkStateProvider).isConnected()) {
                    // Success flows from checkEmailAvailable through SendRequestFunction to
                    // ContactSupportConsumer; an error at either step goes to
                    // InvalidEmailConsumer.
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(presenter2.accountValidator.checkEmailAvailable(email).flatMap(new SendRequestFunction(presenter2)).subscribe(new ContactSupportConsumer(presenter2), new InvalidEmailConsumer(presenter2)),
                            "profileInteractor.valida\u2026mail()\n                })");
                } else {
                    GdprRequestView requestView = presenter2.getView();
                    // When the view is detached, an offline click shows no alert.
                    if (requestView != null) {
                        ((BaseFragment) requestView).showProperty(presenter2.alertMaker.makeConnectionLost(false));
                    }
                }
            }
            break;
            default:
                throw null;
        }
    }
}

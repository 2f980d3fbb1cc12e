/*
 * Handles an emitted forgot-password address: it logs a FORGOTPASS event, then opens the string as
 * a URI with an ACTION_VIEW intent from the login fragment's activity.
 */
package login;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordConsumer<T> implements Consumer<String> {
    public final LoginPresenter presenter;

    public ForgotPasswordConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(String str) {
        EventLogger logger = LoggerHolder.simplified;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        logger.logEvent("FORGOTPASS", new Pair[0]);
        LoginView view = LoginPresenter.access$getView(this.presenter);
        if (view != null) {
            // A null string throws here before any intent is built, after the event was already
            // logged.
            Intrinsics.checkNotNullExpressionValue((Object) str, "it");
            FragmentActivity activity = ((LoginFragment) view).getActivity();
            // With no host activity, as when the fragment is detached, nothing is opened.
            if (activity != null) {
                app.extensions.Extensions.startActivitySafely(activity, new Intent("android.intent.action.VIEW", Uri.parse(str)));
            }
        }
    }
}

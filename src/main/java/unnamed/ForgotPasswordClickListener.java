package unnamed;

import android.view.View;

import app.network.ConnectivityStatus;
import login.ForgotPasswordConsumer;
import login.IgnoreErrorConsumer;
import login.LoginFragment;
import login.LoginPresenter;

/** Login ({@code kind} 0) or forgot-password ({@code kind} 1) button of the login screen. */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ForgotPasswordClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 attempts login and kind 1 requests the forgot-password URL. Target must be a
        // LoginFragment.
        switch (kind) {
            case 0:
                LoginFragment.access$login((LoginFragment) target);
                break;
            case 1: {
                LoginPresenter presenter = (LoginPresenter) LoginFragment.access$getPresenter$p((LoginFragment) target);
                // Offline, no request is made and only the network error is shown.
                if (((ConnectivityStatus) presenter.networkState).isConnected()) {
                    // Errors go to IgnoreErrorConsumer.INSTANCE. The returned value is handed to
                    // Intrinsics.checkExpressionValueIsNotNull with a label and is not kept here.
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(presenter.authService.forgotPasswordUrl().subscribe(new ForgotPasswordConsumer(presenter), IgnoreErrorConsumer.INSTANCE),
                            "authInteractor.forgotUrl\u2026othing\n                })");
                } else {
                    presenter.showNoNetworkAlert();
                }
            }
            break;
            default:
                throw null;
        }
    }
}

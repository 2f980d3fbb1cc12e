/*
 * Runs the login screen's logic. It holds the network flag, an auth service and an account
 * validator over one shared repository, and an alert maker over the resources provider.
 * handleError sorts failures into field messages or an alert, showNoNetworkAlert covers the
 * offline case, and onReset logs a screen event. Static access$ forwarders let the stream
 * consumers reach the view, the auth service, handleError and the field-clearing step.
 */
package login;

import app.account.AccountValidator;
import app.account.AuthService;
import app.account.InvalidReasonsException;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.core.context.DrawableResolver;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.tutor.BaseTutorFragment;
import app.ui.BaseFragment;
import app.ui.common.Flag;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ApiError;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends LoginPresenterBase {
    public final Flag networkState;
    /**
     * Must be a DrawableResolver, since handleError casts it to one to resolve message strings.
     */
    public final Provider resourcesProvider;
    public final AuthService authService;
    public final AccountValidator accountValidator;
    public final AlertPropertyMaker alertFactory;

    public LoginPresenter(Flag networkState, Provider provider, Repository dataSource) {
        if (networkState == null) {
            Intrinsics.checkNotNullParameter(networkState, "networkStateProvider");
            throw null;
        }
        if (provider == null) {
            Intrinsics.checkNotNullParameter(provider, "resourcesProvider");
            throw null;
        }
        if (dataSource == null) {
            Intrinsics.checkNotNullParameter(dataSource, "repository");
            throw null;
        }
        this.networkState = networkState;
        // Assigned before alertFactory is built, because that line reads this field and would
        // otherwise pass null.
        this.resourcesProvider = provider;
        this.authService = new AuthService(dataSource);
        this.accountValidator = new AccountValidator(dataSource);
        this.alertFactory = new AlertPropertyMaker(this.resourcesProvider);
    }

    public static final AuthService access$getAuthService$p(LoginPresenter presenter) {
        return presenter.authService;
    }

    public static final void access$handleError(LoginPresenter presenter, Throwable e1) {
        presenter.handleError(e1);
    }

    public static final void access$clearErrors(LoginPresenter presenter) {
        // Clears both field errors by passing empty strings to the attached fragment.
        LoginView view = presenter.getView();
        if (view != null) {
            ((LoginFragment) view).showFieldErrors("", "");
        }
    }

    public static final LoginView access$getView(LoginPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public void onReset() {
        EventLogger logger = LoggerHolder.simplified;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        logger.logEvent("SH_LOGIN_EMAIL_SCREEN", new Pair[0]);
    }

    // Validation errors are shown on the input fields, API errors as an alert.
    public final void handleError(Throwable e1) {
        if (e1 instanceof InvalidReasonsException) {
            // Both resource ids come from the inherited BaseErrorMapper methods, applied to the
            // same exception.
            int emailError = getLoginErrorResId(e1);
            int passwordError = getSignUpErrorResId(e1);
            LoginView view = getView();
            if (view != null) {
                String emailMessage = ((DrawableResolver) this.resourcesProvider).getString(emailError);
                String passwordMessage = ((DrawableResolver) this.resourcesProvider).getString(passwordError);
                ((LoginFragment) view).showFieldErrors(emailMessage, passwordMessage);
            }
        } else {
            // Any other throwable becomes an ApiError, used as the key into the shared
            // error-message table.
            ApiError error = ApiError.Companion.fromThrowable(e1);
            Integer messageId = (Integer) BaseTutorFragment.Companion.getErrorMessages().get(error);
            // An ApiError with no entry in that table shows nothing, and neither does a missing
            // view.
            if (messageId != null) {
                int intValue = messageId;
                LoginView view = getView();
                if (view != null) {
                    // The alert is tagged LoginPresenter.ERROR and uses the shared log-in title.
                    AlertProperty alert = AlertPropertyMaker.makeAlert$default(this.alertFactory,
                            R.string.log_in_alert_title, intValue, "LoginPresenter.ERROR", false, 8);
                    ((BaseFragment) view).showProperty(alert);
                }
            }
        }
    }

    public final void showNoNetworkAlert() {
        LoginView view = getView();
        if (view != null) {
            // Shown only while a view is attached; field errors are left as they are.
            AlertProperty alert = AlertPropertyMaker.makeNetworkAlert$default(this.alertFactory, false, 1);
            ((BaseFragment) view).showProperty(alert);
        }
    }
}

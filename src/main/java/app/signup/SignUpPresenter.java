/*
 * Presenter behind the sign-up screen. It builds an AccountValidator and an AuthService from one
 * repository, plus an alert factory over the resource provider. Static helpers let the Rx
 * consumers and the mapper in this package reach its view and services. showError turns a failure
 * into either per-field messages on the fragment or an alert, and onReset logs the screen event.
 */
package app.signup;

import app.account.AccountValidator;
import app.account.AuthService;
import app.account.InvalidReasonsException;
import app.account.ValidationReason;
import app.account.ValidationStatus;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.ui.common.Flag;
import app.ui.common.Provider;
import app.core.context.DrawableResolver;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.ui.BaseFragment;
import app.tutor.BaseTutorFragment;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ApiError;
import com.ralvenix.puremind.android.dal.Repository;
import kotlin.Pair;

public final class SignUpPresenter extends SignUpBasePresenter {
	public final AuthService accountApi;
	public final AlertPropertyMaker dialogFactory;
	/**
	 * onSignUpClicked casts this flag to ConnectivityStatus, so it must be one.
	 */
	public final Flag networkStateProvider;
	public final AccountValidator profileRepository;
	/**
	 * Used by the alert factory and, cast to DrawableResolver, to turn error ids into strings in
	 * showError.
	 */
	public final Provider resourcesProvider;

	/**
	 * Both services share the given repository. The alert factory is built last because it reads
	 * resourcesProvider, which must be assigned first.
	 */
	public SignUpPresenter(Flag flag, Provider provider, Repository repository) {
		super();
		this.networkStateProvider = flag;
		this.resourcesProvider = provider;
		this.accountApi = new AuthService(repository);
		this.profileRepository = new AccountValidator(repository);
		this.dialogFactory = new AlertPropertyMaker(this.resourcesProvider);
	}

	/**
	 * Static accessors below let the consumers and the mapper reach the service, the view and
	 * error handling.
	 */
	public static final AuthService getAccountApi(SignUpPresenter presenter) {
		return presenter.accountApi;
	}

	public static final void handleError(SignUpPresenter presenter, Throwable th) {
		presenter.showError(th);
	}

	/**
	 * Called once the validator's step succeeds; passes empty strings to all three fields to
	 * replace earlier errors.
	 */
	public static final void showSignUpSuccess(SignUpPresenter presenter) {
		SignUpView signUpView = presenter.getView();
		if (signUpView != null) {
			((SignUpFragment) signUpView).showFieldErrors("", "", "");
		}
	}

	public static final SignUpView getView(SignUpPresenter presenter) {
		return presenter.getView();
	}

	@Override
	public void onReset() {
		// Logs the sign-up screen event with no parameters; the fragment calls this from onStart.
		EventLogger primaryLogger = LoggerHolder.primaryLogger;
		String str = "SH_SIGNUP_EMAIL_SCREEN";
		Pair[] analyticsParamArr = new Pair[0];
		primaryLogger.logEvent(str, analyticsParamArr);
	}

	public final void showError(Throwable th) {
		if (th instanceof InvalidReasonsException) {
			// The email error id comes from the inherited mapper for this exception.
			int loginErrorResId = getLoginErrorResId(th);
			// Inside this branch th is always an InvalidReasonsException, so the cast gives a
			// value; reasons may still be null.
			InvalidReasonsException invalidReasonsException = (InvalidReasonsException) (!(th instanceof InvalidReasonsException) ? null : th);
			Iterable iterable = invalidReasonsException != null ? invalidReasonsException.reasons : null;
			// The first status among the reasons decides the name field error.
			ValidationReason validationReason = null;
			if (iterable != null) {
				for (Object reason : iterable) {
					if ((ValidationReason) reason instanceof ValidationStatus) {
						validationReason = (ValidationReason) reason;
						break;
					}
				}
			}
			ValidationStatus validationStatus = (ValidationStatus) (validationReason instanceof ValidationStatus ? validationReason : null);
			int i;
			// Example: reasons that include EMPTY give the empty-field message for name; any other
			// status, or none, gives id 0.
			if (validationStatus != null) {
				switch (validationStatus) {
					case EMPTY:
						i = R.string.log_in_error_empty_field;
						break;
					default:
						i = 0;
						break;
				}
			} else {
				i = 0;
			}
			// The password error id comes from the inherited sign-up mapper.
			int signUpErrorResId = getSignUpErrorResId(th);
			SignUpView signUpView = (SignUpView) getView();
			if (signUpView != null) {
				// Ids are turned into strings only when a view is attached; they go to email,
				// password and name, in that order.
				String emailError = ((DrawableResolver) this.resourcesProvider).getString2(loginErrorResId);
				String passwordError = ((DrawableResolver) this.resourcesProvider).getString2(signUpErrorResId);
				String nameError = ((DrawableResolver) this.resourcesProvider).getString2(i);
				((SignUpFragment) signUpView).showFieldErrors(emailError, passwordError, nameError);
			}
		} else {
			// Other failures are mapped to an ApiError and looked up in the shared message table;
			// an error with no entry shows nothing.
			ApiError fromThrowable = ApiError.Companion.fromThrowable(th);
			Integer num2 = (Integer) BaseTutorFragment.Companion.getErrorMessages().get(fromThrowable);
			if (num2 != null) {
				int intValue = num2.intValue();
				SignUpView signUpView2 = (SignUpView) getView();
				if (signUpView2 != null) {
					// The alert uses the sign-up title, the mapped message and a fixed tag.
					AlertProperty makeAlert = AlertPropertyMaker.makeAlert$default(this.dialogFactory, R.string.sign_up_alert_title, intValue, "SignUpPresenter.ERROR", false, 8);
					((BaseFragment) signUpView2).showProperty(makeAlert);
				}
			}
		}
	}
}

/*
 * Second stage of the sign-up chain. It takes the SignupData from the validator's step, calls the
 * account API's signUp with email, password and name in that order, and flat-maps the result into
 * LoginAfterSignup with the same data.
 */
package app.signup;

import app.account.AuthService;
import app.account.LoginAfterSignup;

import com.ralvenix.puremind.android.dal.auth.SignupData;

import io.reactivex.functions.Function;

public final class SignUpRequestMapper<T, R> implements Function<SignupData, Object> {
    public final SignUpPresenter presenter;

    @Override
    public final Object apply(SignupData signupData) {
        AuthService service = SignUpPresenter.getAccountApi(this.presenter);
        return service.repository.account().signUp(signupData.getEmail(), signupData.getPassword(), signupData.getName()).flatMap(new LoginAfterSignup(service, signupData));
    }

    public SignUpRequestMapper(SignUpPresenter signUpPresenter) {
        this.presenter = signUpPresenter;

    }
}

/*
 * Side effect that doOnSuccess runs when the validator's signup yields its SignupData, before the
 * account request. It calls goBack on the attached view and then clears all three field errors
 * through showSignUpSuccess.
 */
package app.signup;

import app.tutor.BaseTutorFragment;

import com.ralvenix.puremind.android.dal.auth.SignupData;

import io.reactivex.functions.Consumer;

public final class SignUpSuccessConsumer<T> implements Consumer<SignupData> {
    public final SignUpPresenter presenter;

    @Override
    public final void accept(SignupData signupData) {

        SignUpView view = SignUpPresenter.getView(this.presenter);
        if (view != null) {
            ((BaseTutorFragment) view).goBack();
        }

        SignUpPresenter.showSignUpSuccess(this.presenter);
    }

    public SignUpSuccessConsumer(SignUpPresenter signUpPresenter) {
        this.presenter = signUpPresenter;

    }
}

/*
 * Receives any failure from the sign-up chain. It calls goNext on the attached view, if there is
 * one, and then passes the throwable to the presenter's showError, which runs even without a view.
 */
package app.signup;

import app.tutor.BaseTutorFragment;

import io.reactivex.functions.Consumer;

public final class SignUpErrorConsumer<T> implements Consumer<Throwable> {
    public final SignUpPresenter presenter;

    @Override
    public final void accept(Throwable th) {

        SignUpView view = SignUpPresenter.getView(this.presenter);
        if (view != null) {
            ((BaseTutorFragment) view).goNext();
        }

        SignUpPresenter signUpPresenter = this.presenter;
        SignUpPresenter.handleError(signUpPresenter, th);
    }

    public SignUpErrorConsumer(SignUpPresenter signUpPresenter) {
        this.presenter = signUpPresenter;

    }
}

/*
 * Runs when validation succeeds: it sends the attached view back with goBack, then clears both
 * field errors.
 */
package login;

import app.tutor.BaseTutorFragment;

import com.ralvenix.puremind.android.dal.auth.LoginData;

import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer<T> implements Consumer<LoginData> {
    public final LoginPresenter presenter;

    public LoginSuccessConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(LoginData loginData) {
        LoginView view = LoginPresenter.access$getView(this.presenter);
        if (view != null) {
            ((BaseTutorFragment) view).goBack();
        }
        // The clearing uses a fresh view lookup inside access$clearErrors, not the reference used
        // for goBack.
        LoginPresenter.access$clearErrors(this.presenter);
    }
}

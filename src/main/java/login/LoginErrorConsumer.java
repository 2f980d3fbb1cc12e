/*
 * Error sink of the login stream: it moves the attached view on with goNext, then passes the
 * throwable to the presenter's handleError.
 */
package login;

import app.tutor.BaseTutorFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorConsumer<T> implements Consumer<Throwable> {
    public final LoginPresenter presenter;

    public LoginErrorConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Throwable th) {
        LoginView view = LoginPresenter.access$getView(this.presenter);
        if (view != null) {
            ((BaseTutorFragment) view).goNext();
        }
        LoginPresenter loginPresenter = this.presenter;
        // A null throwable throws here, after goNext has already run.
        Intrinsics.checkNotNullExpressionValue((Object) th, "it");
        LoginPresenter.access$handleError(loginPresenter, th);
    }
}

package login;

import app.tutor.BaseTutorFragment;

import com.ralvenix.puremind.android.dal.ProfileInfo;

import io.reactivex.functions.Consumer;

/**
 * Handles the login result. The view is read again after goNext, so navigateToStep(0) reaches
 * whichever view is attached at that point.
 */
public final class ProfileLoadConsumer<T> implements Consumer<ProfileInfo> {
    public final LoginPresenter presenter;

    public ProfileLoadConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(ProfileInfo profileInfo) {
        LoginView view = LoginPresenter.access$getView(this.presenter);
        if (view != null) {
            ((BaseTutorFragment) view).goNext();
        }
        view = LoginPresenter.access$getView(this.presenter);
        if (view != null) {
            ((LoginFragment) view).navigateToStep(0);
        }
    }
}

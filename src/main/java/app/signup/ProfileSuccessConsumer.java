/*
 * Handles the profile that ends a successful sign-up chain, which arrives on the main thread. If a
 * view is attached, it calls goNext and then moves the fragment to step 0.
 */
package app.signup;

import app.tutor.BaseTutorFragment;

import com.ralvenix.puremind.android.dal.ProfileInfo;

import io.reactivex.functions.Consumer;

public final class ProfileSuccessConsumer<T> implements Consumer<ProfileInfo> {
    public final SignUpPresenter presenter;

    @Override
    public final void accept(ProfileInfo profileInfo) {

        SignUpView view = SignUpPresenter.getView(this.presenter);
        if (view != null) {
            ((BaseTutorFragment) view).goNext();
        }

        // The view is read again rather than reused, and either call is skipped when the presenter
        // has no view.
        SignUpView view2 = SignUpPresenter.getView(this.presenter);
        if (view2 != null) {
            ((SignUpFragment) view2).navigateToStep(0);
        }

    }

    public ProfileSuccessConsumer(SignUpPresenter signUpPresenter) {
        this.presenter = signUpPresenter;

    }
}

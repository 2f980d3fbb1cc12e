/*
 * Zero-argument Kotlin function used as the lazy presenter initializer. Each invoke builds a new
 * ProfilePresenter from the fragment's repository.
 */
package app.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfilePresenterFactory extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public ProfilePresenterFactory(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        return new ProfilePresenter(ProfileFragment.repositoryOf(this.fragment));
    }
}

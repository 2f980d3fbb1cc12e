/*
 * RxJava consumer for a profile result that ignores the ProfileInfo. If the presenter still has a
 * view, it moves to the next screen and then asks for step 1. The view is read again before the
 * second call, and it is cast to BaseTutorFragment and to IntroFragment.
 */
package app.tutor.intro;

import app.tutor.BaseTutorFragment;

import io.reactivex.functions.Consumer;

import com.ralvenix.puremind.android.dal.ProfileInfo;

public final class ProfileSuccessStep1Consumer<T> implements Consumer {
    public final IntroPresenter presenter;

    @Override
    public void accept(Object o) {
        ProfileInfo info = (ProfileInfo) o;
        IntroView view = IntroPresenter.access$getView(this.presenter);
        if(view != null) {
            ((BaseTutorFragment)view).goNext();
        }

        view = IntroPresenter.access$getView(this.presenter);
        if(view != null) {
            ((IntroFragment)view).navigateToStep(1);
        }
    }

    public ProfileSuccessStep1Consumer(IntroPresenter presenter) {
        this.presenter = presenter;
    }
}

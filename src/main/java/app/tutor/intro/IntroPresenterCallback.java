/*
 * Facebook login listener holding the fragment. onIntroReady fetches the fragment's presenter,
 * casts it to IntroPresenter and has it show its Facebook error.
 */
package app.tutor.intro;

import app.login.FacebookLoginHelper;

public final class IntroPresenterCallback implements FacebookLoginHelper.LoginListener {
    public final IntroFragment fragment;

    public void onIntroReady() {
        ((IntroPresenter) IntroFragment.presenterOf(fragment)).showFacebookError();
    }

    public IntroPresenterCallback(IntroFragment fragment) {
        this.fragment = fragment;
    }
}

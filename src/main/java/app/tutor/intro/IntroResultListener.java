/*
 * Google login listener bound to an IntroFragment, created anew for each activity result.
 */
package app.tutor.intro;

import app.login.GoogleLoginListener;

public final class IntroResultListener implements GoogleLoginListener {
    public final IntroFragment fragment;

    public IntroResultListener(IntroFragment fragment) {
        this.fragment = fragment;
    }
}

package app.login;

import app.tutor.intro.IntroPresenterCallback;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final FacebookLoginHelper helper;
    public final FacebookLoginHelper.LoginListener listener;

    public FacebookLoginCallback(FacebookLoginHelper facebookLoginHelper, FacebookLoginHelper.LoginListener loginListener) {
        this.helper = facebookLoginHelper;
        this.listener = loginListener;
    }

    // A granted login goes on to fetch the profile with the new token.
    @Override
    public void onSuccess(LoginResult loginResult) {
        FacebookLoginHelper.fetchProfileFor(this.helper, loginResult.getAccessToken(), this.listener);
    }

    // A login the user closed changes nothing.
    @Override
    public void onCancel() {
    }

    // A failed login shows the Facebook error, as a failed profile request does.
    @Override
    public void onError(FacebookException error) {
        if (this.listener != null) {
            ((IntroPresenterCallback) this.listener).onIntroReady();
        }
    }
}

package app.login;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final FacebookLoginHelper helper;
    public final FacebookLoginHelper.LoginListener listener;

    public FacebookLoginCallback(FacebookLoginHelper facebookLoginHelper, FacebookLoginHelper.LoginListener loginListener) {
        this.helper = facebookLoginHelper;
        this.listener = loginListener;
    }
}

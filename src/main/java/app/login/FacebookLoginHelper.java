package app.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b.d.CallbackManager;
import b.d.FacebookSdk;
import b.d.LoggingBehavior;
import b.d.e.CallbackManagerImpl;
import b.d.f.LoginManager;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import d.c.b.Intrinsics;

import java.util.Arrays;

public final class FacebookLoginHelper {
    public final CallbackManager callbackManager = new CallbackManagerImpl();
    public String email;

    public interface LoginListener {
    }

    public FacebookLoginHelper() {
        // app event logging settings of the SDK
        FacebookSdk.j_3 = false;
        FacebookSdk.a(LoggingBehavior.APP_EVENTS);
    }

    public final void logIn(Fragment fragment, final LoginListener listener) {
        if (fragment == null) {
            Intrinsics.a("fragment");
            throw null;
        } else if (listener != null) {
            LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookLoginCallback(this, listener));
            LoginManager instance = LoginManager.getInstance();
            String[] permissions = new String[4];
            permissions[0] = "email";
            permissions[1] = "public_profile";
            permissions[2] = "user_birthday";
            permissions[3] = "user_location";
            instance.b(fragment, Arrays.asList(permissions));
        } else {
            Intrinsics.a("listener");
            throw null;
        }
    }

    public final void fetchProfile(AccessToken accessToken, final LoginListener listener) {
        GraphRequest newMeRequest = GraphRequest.newMeRequest(accessToken, new FacebookGraphCallback(this, listener, accessToken));
        Bundle bundle = new Bundle();
        bundle.putString("fields", "email,birthday,gender,first_name, last_name, location{location}");
        Intrinsics.a(newMeRequest, "request");
        newMeRequest.parameters = bundle;
        newMeRequest.c();
    }

    public final void logOut() {
        LoginManager.getInstance().b();
    }

    public static final FacebookLoginHelper noInstance = null;
    public static final FacebookLoginHelper INSTANCE = new FacebookLoginHelper();

    public static final FacebookLoginHelper getInstance() {
        return INSTANCE;
    }

    public static final String getEmail(FacebookLoginHelper facebookLoginHelper) {
        return facebookLoginHelper.email;
    }

    public static final void setEmail(FacebookLoginHelper facebookLoginHelper, String value) {
        facebookLoginHelper.email = value;
    }

    // the value is not kept
    public static final void setBirthday(FacebookLoginHelper facebookLoginHelper, String value) {
    }

    // the value is not kept
    public static final void setGender(FacebookLoginHelper facebookLoginHelper, String value) {
    }

    public static final void fetchProfileFor(FacebookLoginHelper facebookLoginHelper, AccessToken accessToken, LoginListener loginListener) {
        facebookLoginHelper.fetchProfile(accessToken, loginListener);
    }
}

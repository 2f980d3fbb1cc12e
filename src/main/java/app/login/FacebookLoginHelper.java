/*
 * Drives Facebook login for the intro screen: logIn registers a FacebookLoginCallback and asks for
 * four read permissions; a granted login calls fetchProfileFor, whose Graph request hands its
 * answer to FacebookGraphCallback, which stores the email here and reads it back for sign-up. One
 * INSTANCE is created at class load, and its constructor sets SDK logging.
 */
package app.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FacebookLoginHelper {
    /**
     * The manager passed to LoginManager in logIn; login results reach FacebookLoginCallback
     * through it.
     */
    public final CallbackManager callbackManager = new CallbackManagerImpl();
    /**
     * Written by FacebookGraphCallback from the profile and read back there as the sign-up email;
     * null until a profile has been fetched.
     */
    public String email;

    public interface LoginListener {
    }

    public FacebookLoginHelper() {
        // app event logging settings of the SDK
        FacebookSdk.setIsDebugEnabled(false);
        // Debug output is off, while APP_EVENTS is added to the SDK's logging behaviours.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    public final void logIn(Fragment fragment, final LoginListener listener) {
        if (fragment == null) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            throw null;
        } else if (listener != null) {
            // Both arguments are required; each call registers a new callback on the shared
            // manager before login starts.
            LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookLoginCallback(this, listener));
            LoginManager instance = LoginManager.getInstance();
            String[] permissions = new String[4];
            permissions[0] = "email";
            permissions[1] = "public_profile";
            permissions[2] = "user_birthday";
            permissions[3] = "user_location";
            // The permissions cover the fields fetchProfile asks for: email, birthday and
            // location, with public_profile giving names and gender.
            instance.logInWithReadPermissions(fragment, Arrays.asList(permissions));
        } else {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        }
    }

    public final void fetchProfile(AccessToken accessToken, final LoginListener listener) {
        GraphRequest newMeRequest = GraphRequest.newMeRequest(accessToken, new FacebookGraphCallback(this, listener, accessToken));
        Bundle bundle = new Bundle();
        // The fields decide what the response JSON holds; location{location} nests the place's
        // location object inside location, which FacebookGraphCallback unwraps.
        bundle.putString("fields", "email,birthday,gender,first_name, last_name, location{location}");
        Intrinsics.checkExpressionValueIsNotNull(newMeRequest, "request");
        newMeRequest.setParameters(bundle);
        // Runs off the calling thread; FacebookGraphCallback.onCompleted receives the result.
        newMeRequest.executeAsync();
    }

    public final void logOut() {
        LoginManager.getInstance().logOut();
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

    /**
     * Lets FacebookLoginCallback start the profile request on the helper it was given.
     */
    public static final void fetchProfileFor(FacebookLoginHelper facebookLoginHelper, AccessToken accessToken, LoginListener loginListener) {
        facebookLoginHelper.fetchProfile(accessToken, loginListener);
    }
}

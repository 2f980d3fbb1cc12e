package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's LoginManager (facebook-login; sign-in needs Facebook's servers,
 * and is not rebuilt here). A login starts the SDK's login activity for a result; what comes back
 * decides the callback: a cancel gives onCancel, and an OK result gives onSuccess only when a
 * test's own call has made a valid access token current (AccessToken.setCurrentAccessToken), else
 * onError.
 */
public class LoginManager {
    /** The action of the login intent; no activity here answers it. */
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";

    private static final LoginManager instance = new LoginManager();

    private Collection<String> pendingPermissions = new ArrayList<>();

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        return LoginManager.this.onActivityResult(resultCode, callback);
                    }
                });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        pendingPermissions = new ArrayList<>(permissions);
        Intent intent = new Intent(ACTION_LOGIN).setPackage(fragment.requireContext().getPackageName())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        fragment.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    boolean onActivityResult(int resultCode, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (resultCode != Activity.RESULT_OK || token == null || token.isExpired()) {
            callback.onError(new FacebookException("Login attempt failed."));
            return true;
        }
        Set<String> granted = new HashSet<>();
        Set<String> denied = new HashSet<>();
        for (String permission : pendingPermissions) {
            (token.getPermissions().contains(permission) ? granted : denied).add(permission);
        }
        callback.onSuccess(new LoginResult(token, granted, denied));
        return true;
    }
}

package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.internal.Storage;

/**
 * Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth; the service is not
 * rebuilt here): clients, the last signed-in account (from Storage, where only a test's own call
 * puts one) and the permission checks and requests for extensions such as Google Fit.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return context == null ? null : Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.getGrantedScopes().containsAll(extension.getImpliedScopes());
    }

    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        activity.startActivityForResult(permissionIntent(activity, extension), requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        fragment.startActivityForResult(permissionIntent(fragment.requireActivity(), extension), requestCode);
    }

    private static android.content.Intent permissionIntent(Activity activity, GoogleSignInOptionsExtension extension) {
        return getClient(activity, new GoogleSignInOptions.Builder().addExtension(extension).build()).getSignInIntent();
    }
}

package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;

/**
 * Stand-in for Google Sign-In's internal Storage (play-services-auth): keeps the signed-in account
 * in the app's preferences. Nothing but a test's own call saves one here, as the sign-in service is
 * not rebuilt; sign-out and revoking access clear it.
 */
public class Storage {
    private static final String PREFERENCES = "com.google.android.gms.signin";
    private static final String KEY_ACCOUNT = "defaultGoogleSignInAccount";

    private final SharedPreferences preferences;

    private Storage(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        return new Storage(context);
    }

    public void saveDefaultGoogleSignInAccount(GoogleSignInAccount account, GoogleSignInOptions options) {
        preferences.edit().putString(KEY_ACCOUNT, account.toJson()).commit();
    }

    public GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        String json = preferences.getString(KEY_ACCOUNT, null);
        if (json == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}

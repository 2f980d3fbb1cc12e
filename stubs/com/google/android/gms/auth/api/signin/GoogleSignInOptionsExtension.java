package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptionsExtension (play-services-auth): extra scopes an
 * API such as Google Fit adds to a sign-in.
 */
public interface GoogleSignInOptionsExtension {
    int GAMES = 1;
    int FITNESS = 3;

    int getExtensionType();

    Bundle toBundle();

    List<Scope> getImpliedScopes();
}

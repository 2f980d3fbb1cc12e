/*
 * Builds the sign-in options that GoogleLogin creates lazily: default sign-in plus an ID token and
 * the email.
 */
package app.login;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoogleOptionsFactory extends Lambda<GoogleSignInOptions> implements Function0<GoogleSignInOptions> {
    public static final GoogleOptionsFactory INSTANCE = new GoogleOptionsFactory();

    public GoogleOptionsFactory() {
        super(0);
    }

    public GoogleSignInOptions invoke() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        String serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";

        // The server client id tells Google Sign-In which server the ID token is for; requestEmail
        // matters because GoogleLogin treats a missing email as failure.
        builder.requestIdToken(serverClientId);
        builder.requestEmail();
        return builder.build();
    }
}

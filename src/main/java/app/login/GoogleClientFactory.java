/*
 * Builds the GoogleSignInClient that GoogleLogin creates lazily, from the context in its
 * resultHolder and the lazily built options, so that context must be set before the client is
 * first used.
 */
package app.login;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoogleClientFactory extends Lambda<GoogleSignInClient> implements Function0<GoogleSignInClient> {
    public final GoogleLogin login;

    public GoogleClientFactory(GoogleLogin googleLogin) {
        super(0);
        this.login = googleLogin;
    }

    public final GoogleSignInClient invoke() {
        return GoogleSignIn.getClient(GoogleLogin.getResultHolder(login).getContext(), GoogleLogin.getGso(login));
    }
}

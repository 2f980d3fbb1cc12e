package app.login;

import a.a.b.b.a.s;

import b.f.a.c.b.a.d.GoogleSignInClient;

import d.c.a.Function0;
import d.c.b.Lambda;

public final class GoogleClientFactory extends Lambda implements Function0<GoogleSignInClient> {
    public final GoogleLogin login;

    public GoogleClientFactory(GoogleLogin googleLogin) {
        super(0);
        this.login = googleLogin;
    }

    public final GoogleSignInClient invoke() {
        return s.a(GoogleLogin.getResultHolder(login).getContext(), GoogleLogin.getGso(login));
    }
}

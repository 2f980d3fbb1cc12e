package app.login;

import a.a.b.b.a.s;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import d.c.a.Function0;
import d.c.b.Lambda;

public final class GoogleOptionsFactory extends Lambda implements Function0<GoogleSignInOptions> {
    public static final GoogleOptionsFactory INSTANCE = new GoogleOptionsFactory();

    public GoogleOptionsFactory() {
        super(0);
    }

    public Object invoke() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.f);
        String serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";

        builder.d = true;
        s.c(serverClientId);
        s.a(builder.e == null || builder.e.equals(serverClientId), (Object) "two different server client ids provided");
        builder.e = serverClientId;
        builder.a_5.add(GoogleSignInOptions.b_4);
        return builder.a();
    }
}

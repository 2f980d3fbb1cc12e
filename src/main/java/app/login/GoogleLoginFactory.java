package app.login;

import d.c.a.Function0;
import d.c.b.FunctionReference;
import d.c.b.Reflection;
import d.e.KDeclarationContainer;

// Constructor reference to GoogleLogin
public final class GoogleLoginFactory extends FunctionReference implements Function0 {
    public static final GoogleLoginFactory INSTANCE = new GoogleLoginFactory();

    public GoogleLoginFactory() {
        super(0);
    }

    // referenced name
    @Override
    public final String c() {
        return "<init>";
    }

    // owner of the reference
    @Override
    public final KDeclarationContainer d() {
        return Reflection.a(GoogleLogin.class);
    }

    // referenced signature
    @Override
    public final String e() {
        return "<init>()V";
    }

    @Override
    public Object invoke() {
        return new GoogleLogin(null);
    }
}

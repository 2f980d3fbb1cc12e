/*
 * Supplies SafeLazy with a GoogleLogin: invoke builds one through the marker constructor, while
 * name, owner and signature describe the no-argument constructor to Kotlin reflection and
 * reference equality.
 */
package app.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Constructor reference to GoogleLogin
public final class GoogleLoginFactory extends FunctionReference implements Function0 {
    public static final GoogleLoginFactory INSTANCE = new GoogleLoginFactory();

    public GoogleLoginFactory() {
        super(0);
    }

    // referenced name
    @Override
    public final String getName() {
        return "<init>";
    }

    // owner of the reference
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(GoogleLogin.class);
    }

    // referenced signature
    @Override
    public final String getSignature() {
        return "<init>()V";
    }

    @Override
    public Object invoke() {
        // Each call gives a new instance; SafeLazy invokes it only once.
        return new GoogleLogin(null);
    }
}

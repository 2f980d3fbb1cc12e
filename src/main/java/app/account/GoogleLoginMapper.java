/*
 * An RxJava mapping step that takes any non-null upstream value and returns the repository's
 * Google login result for the captured token.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleLoginMapper<T, R> implements Function {
    public final AuthService manager;
    public final String token;

    @Override
    public Object apply(Object it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        // The upstream value only triggers the call. Only the token reaches loginGoogle.
        return this.manager.repository.account().loginGoogle(this.token);
    }

    public GoogleLoginMapper(AuthService manager, String token) {
        this.manager = manager;
        this.token = token;
    }
}

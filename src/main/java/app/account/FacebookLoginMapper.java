/*
 * An RxJava mapping step that takes any non-null upstream value and returns the repository's
 * Facebook login result for the stored email and password.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginMapper<T, R> implements Function {
    public final AuthService manager;
    public final String email;
    public final String password;

    @Override
    public Object apply(Object it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        // The upstream value only triggers the call. Only the captured email and password reach
        // loginFacebook.
        return this.manager.repository.account().loginFacebook(this.email, this.password);
    }

    public FacebookLoginMapper(AuthService manager, String email, String password) {
        this.manager = manager;
        this.email = email;
        this.password = password;
    }
}

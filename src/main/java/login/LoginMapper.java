/*
 * Maps validated login data to the auth service's login call, which flatMap in LoginFragment
 * subscribes to for the profile.
 */
package login;

import com.ralvenix.puremind.android.dal.auth.LoginData;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LoginMapper<T, R> implements Function<LoginData, Object> {
    public final LoginPresenter presenter;

    public LoginMapper(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final Object apply(LoginData loginData) {
        // Null input throws through the Kotlin runtime before any call is made.
        if (loginData == null) {
            Intrinsics.checkNotNullParameter(loginData, "it");
            throw null;
        }
        return LoginPresenter.access$getAuthService$p(this.presenter).login(loginData);
    }
}

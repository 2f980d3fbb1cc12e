/*
 * Function that turns a finished signup into a login. Whatever string the signup step emits, it
 * calls AuthService.login with the email and password from the captured SignupData, so its result
 * is that login's profile stream.
 */
package app.account;

import com.ralvenix.puremind.android.dal.auth.LoginData;
import com.ralvenix.puremind.android.dal.auth.SignupData;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAfterSignup<T, R> implements Function {
    public LoginAfterSignup(AuthService authService, SignupData signupData) {
        this.service = authService;
        this.$signupData = signupData;
    }

    @Override
    public final Object apply(Object obj) {
        String it = (String) obj;
        // The emitted string is only checked for null; a null one makes checkParameterIsNotNull
        // throw.
        if (it != null) {
            return this.service.login(new LoginData(this.$signupData.getEmail(), this.$signupData.getPassword()));
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }

    public final AuthService service;
    public final SignupData $signupData;
}

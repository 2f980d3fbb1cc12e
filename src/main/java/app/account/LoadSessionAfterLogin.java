/*
 * flatMap step for login: once the repository login emits a string, it ignores that value and
 * returns the profile request from the service's AuthApi.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LoadSessionAfterLogin<T, R> implements Function {
    public LoadSessionAfterLogin(AuthService authService) {
        this.service = authService;
    }

    @Override
    public final Object apply(Object obj) {
        String it = (String) obj;
        // A null value goes to checkParameterIsNotNull, which throws, so the stream fails.
        if (it != null) {
            return this.service.helper.getProfileInfo();
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }

    public final AuthService service;
}

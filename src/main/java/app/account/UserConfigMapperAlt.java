/*
 * Works the same as UserConfigMapper: any non-null upstream value is replaced by the result of
 * manager.helper.getProfileInfo().
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UserConfigMapperAlt<T, R> implements Function {
    public final AuthService manager;

    @Override
    public Object apply(Object it) {
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        // The upstream value only triggers the call and is not passed on.
        return this.manager.helper.getProfileInfo();
    }

    public UserConfigMapperAlt(AuthService manager) {
        this.manager = manager;
    }
}

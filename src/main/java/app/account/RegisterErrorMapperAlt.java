/*
 * Works the same as RegisterErrorMapper, as a separate shared instance. An ALREADY_REGISTERED
 * failure becomes a stream emitting an empty string; other errors pass through.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ApiError;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterErrorMapperAlt<T, R> implements Function {
    public static final RegisterErrorMapperAlt instance = new RegisterErrorMapperAlt();

    @Override
    public Object apply(Object it) {
        Throwable t = (Throwable) it;
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            throw null;
        }

        return ApiError.Companion.fromThrowable(t) == ApiError.ALREADY_REGISTERED?Observable.just(""):Observable.error(t);
    }
}

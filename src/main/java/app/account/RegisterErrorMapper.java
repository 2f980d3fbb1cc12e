/*
 * An error-recovery function. An ALREADY_REGISTERED failure becomes a stream that emits an empty
 * string; any other error is re-emitted unchanged.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ApiError;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterErrorMapper<T, R> implements Function {
    public static final RegisterErrorMapper instance = new RegisterErrorMapper();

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

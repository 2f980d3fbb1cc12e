package app.account;

import com.ralvenix.puremind.android.dal.ApiError;

public final class RegisterErrorMapper<T, R> implements c.b.d.c_2 {
    public static final RegisterErrorMapper instance = new RegisterErrorMapper();

    @Override
    public Object apply(Object it) {
        Throwable t = (Throwable) it;
        if (t == null) {
            d.c.b.j.a("t");
            throw null;
        }

        // ALREADY_REGISTERED becomes a result built from an empty string; any other throwable is
        // wrapped the same way.
        return ApiError.Companion.fromThrowable(t) == ApiError.ALREADY_REGISTERED?c.b.h_2.b(""):c.b.h_2.b(t);
    }
}

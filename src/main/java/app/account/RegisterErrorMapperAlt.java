package app.account;

import com.ralvenix.puremind.android.dal.ApiError;

/**
 * ALREADY_REGISTERED becomes a result built from an empty string; other throwables are wrapped the
 * same way.
 */
public final class RegisterErrorMapperAlt<T, R> implements c.b.d.c_2 {
    public static final RegisterErrorMapperAlt instance = new RegisterErrorMapperAlt();

    @Override
    public Object apply(Object it) {
        Throwable t = (Throwable) it;
        if (t == null) {
            d.c.b.j.a("t");
            throw null;
        }

        return ApiError.Companion.fromThrowable(t) == ApiError.ALREADY_REGISTERED?c.b.h_2.b(""):c.b.h_2.b(t);
    }
}

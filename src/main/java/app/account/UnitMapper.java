package app.account;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless; every non-null input maps to the same Unit.INSTANCE constant.
 */
public final class UnitMapper<T, R> implements Function {
    public static final UnitMapper instance = new UnitMapper();

    @Override
    public Object apply(Object it) {
        // Null input throws instead of mapping.
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        return Unit.INSTANCE;
    }
}

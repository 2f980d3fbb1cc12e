/*
 * Stateless singleton zipper that discards the zipped values and returns Unit, signalling only
 * that every source emitted; a null array makes checkParameterIsNotNull throw.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ZipResultMapper<T, R> implements Function<Object[], R> {
    public static final ZipResultMapper INSTANCE = new ZipResultMapper<>();

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object[] objArr) {
        if (objArr != null) {
            return (R) Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(objArr, "it");
        throw null;
    }
}

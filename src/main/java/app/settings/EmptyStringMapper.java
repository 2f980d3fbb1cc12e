/*
 * Maps any non-null Throwable to an empty string as a fallback value for an Rx chain; a null input
 * fails the parameter check and throws.
 */
package app.settings;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStringMapper<T, R> implements Function {

    public static final EmptyStringMapper INSTANCE = new EmptyStringMapper<>();


    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            return "";
        }
        Intrinsics.checkParameterIsNotNull(th, "it");
        throw null;
    }
}

/*
 * RxJava mapping function that turns an optional tip into an optional tip identifier by delegating
 * to TipDataSource.tipIdOf.
 */
package app.tip;

import app.ui.common.Maybe;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TipIdMapper<T, R> implements Function {
    public final TipDataSource dataSource;

    public TipIdMapper(TipDataSource tipDataSource) {
        this.dataSource = tipDataSource;
    }

    @Override
    public Object apply(Object obj) {
        Maybe maybe = (Maybe) obj;
        // A null item makes the Kotlin check throw a NullPointerException naming "it"; an empty
        // Maybe is passed on.
        if (maybe == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return this.dataSource.tipIdOf(maybe);
    }
}

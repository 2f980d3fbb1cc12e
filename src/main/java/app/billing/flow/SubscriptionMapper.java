/*
 * Map step in SubscriptionPipeline: it wraps each emitted alias map, together with the
 * subscriptions and tag captured when the mapper was built, into a SubscriptionMap.
 */
package app.billing.flow;

import java.util.Map;

public final class SubscriptionMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public final Map subscriptions;

    public final String tag;

    public SubscriptionMapper(Map subscriptions, String tag) {
        this.subscriptions = subscriptions;
        this.tag = tag;
    }

    @Override
    public Object apply(Object item) {
        Map skusToAliasesMap = (Map) item;
        // A null emission ends in a NullPointerException, either from checkNotNullParameter or
        // from the throw after it.
        if (skusToAliasesMap == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skusToAliasesMap, "it");
            throw null;
        }
        return new SubscriptionLoader.SubscriptionMap(skusToAliasesMap, subscriptions, tag);
    }

}

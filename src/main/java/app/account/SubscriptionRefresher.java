/*
 * Ignores the Unit signal from the zipped validations and switches to the manager's subscription
 * status stream, so a fresh status fetch follows validation; a null signal makes
 * checkParameterIsNotNull throw.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRefresher<T, R> implements Function {
    public final SubscriptionManager this$0;

    public SubscriptionRefresher(SubscriptionManager subscriptionManager) {
        this.this$0 = subscriptionManager;
    }

    @Override
    public Object apply(Object obj) {
        Unit unit = (Unit) obj;
        if (unit != null) {
            return SubscriptionManager.getSubscriptionObservable(this.this$0);
        }
        Intrinsics.checkParameterIsNotNull(unit, "it");
        throw null;
    }
}

/*
 * Turns a permission flag into a stream of subscription status: true switches to the repository's
 * updateSubscriptionStatus stream, with each item wrapped by SubscriptionStatusMapper, and false
 * emits one empty value.
 */
package app.account;

import app.ui.common.EmptyMaybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AllowedSubscriptionUpdater<T, R> implements Function {
    public final SubscriptionManager this$0;

    public AllowedSubscriptionUpdater(SubscriptionManager subscriptionManager) {
        this.this$0 = subscriptionManager;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag makes checkParameterIsNotNull throw, naming it allowed.
        if (bool == null) {
            Intrinsics.checkParameterIsNotNull(bool, "allowed");
            throw null;
        } else if (bool.booleanValue()) {
            return SubscriptionManager.getRepository(this.this$0).subscription().updateSubscriptionStatus().map(SubscriptionStatusMapper.INSTANCE);
        } else {
            return Observable.just(EmptyMaybe.instance);
        }
    }
}

/*
 * Lazy initializer for SubscriptionLoader's client. It builds a BillingController with an
 * AppContextHolder and a SubscriptionCallback; unlike BillingClientProvider, it sets no router.
 */
package app.billing.flow;

import app.core.context.AppContextHolder;

public final class SubscriptionClientProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final SubscriptionLoader owner;

    public SubscriptionClientProvider(SubscriptionLoader owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new BillingController(new AppContextHolder(), new SubscriptionCallback(this));
    }
}

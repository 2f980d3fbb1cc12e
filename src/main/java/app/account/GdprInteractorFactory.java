/*
 * Initializer that builds a GdprComplianceManager over the subscription manager's repository;
 * SubscriptionManager wraps it in Kotlin lazy, so it runs at most once per manager.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GdprInteractorFactory extends Lambda implements Function0 {
    public final SubscriptionManager manager;

    public GdprInteractorFactory(SubscriptionManager subscriptionManager) {
        super(0);
        this.manager = subscriptionManager;
    }

    @Override
    public Object invoke() {
        return new GdprComplianceManager(SubscriptionManager.getRepository(manager));
    }
}

/*
 * Supplies a new SubscriptionManager over the captured repository each time it is invoked;
 * ServiceLocator wraps it in a Lazy, so it runs once per locator, on the first
 * getBillingInteractor call.
 */
package app.alarm;

import app.account.SubscriptionManager;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BillingInteractorProvider extends Lambda implements Function0 {
    public final Repository $repository;

    public BillingInteractorProvider(Repository repository) {
        super(0);
        this.$repository = repository;
    }

    @Override
    public final Object invoke() {
        return new SubscriptionManager(this.$repository);
    }
}

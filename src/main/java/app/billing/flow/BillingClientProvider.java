/*
 * Lazy initializer for BillingManager's client. Each invoke builds a new BillingController with an
 * AppContextHolder and a PurchaseCallback that leads back to the owning manager. It also gives the
 * controller a fresh router from that manager.
 */
package app.billing.flow;

import app.core.context.AppContextHolder;

public final class BillingClientProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final BillingManager owner;

    public BillingClientProvider(BillingManager owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        BillingController billingController = new BillingController(new AppContextHolder(), new PurchaseCallback(this));
        billingController.router = BillingManager.routerOf(owner);
        return billingController;
    }
}

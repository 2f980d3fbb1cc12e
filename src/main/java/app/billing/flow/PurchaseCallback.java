/*
 * Routes the controller's connection result for BillingManager. Success queries the SKU for the
 * manager's own alias; failure reports FAILED_APPLICATION through deliverOutcome.
 */
package app.billing.flow;

public final class PurchaseCallback implements BillingCallback {

    public final BillingClientProvider owner;

    public PurchaseCallback(BillingClientProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        BillingManager manager = owner.owner;
        BillingManager.querySkuOf(manager, BillingManager.aliasOf(manager));
    }

    @Override
    public void onFailure() {
        BillingManager.deliverOutcome(owner.owner, AdEvent.FailedState.FAILED_APPLICATION);
    }
}

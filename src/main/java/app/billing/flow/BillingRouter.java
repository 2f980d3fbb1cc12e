/*
 * BillingEvent tied to its BillingManager; RouterErrorHandler reads the owner back.
 */
package app.billing.flow;

public final class BillingRouter implements BillingEvent {

    public final BillingManager owner;

    public BillingRouter(BillingManager owner) {
        super();
        this.owner = owner;
    }
}

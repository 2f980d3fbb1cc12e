package app.billing.flow;

/**
 * Receives the outcome of validating the owned purchases that a BillingController looked up.
 */
public final class StatusTarget implements PurchaseListener {
    /** The controller that looked the purchases up. */
    public final BillingController owner;
    /** The action the outcome is reported for. */
    public final AdEvent.Action key;

    public StatusTarget(BillingController owner, AdEvent.Action key) {
        this.owner = owner;
        this.key = key;
    }
}

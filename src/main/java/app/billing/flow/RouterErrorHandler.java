/*
 * Error consumer for a router's stream: any throwable, whatever its type, is reported as
 * FAILED_APPLICATION to the router's manager.
 */
package app.billing.flow;

public final class RouterErrorHandler<T> implements io.reactivex.functions.Consumer {

    public final BillingRouter owner;

    public RouterErrorHandler(BillingRouter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void accept(Object throwable) {
        BillingManager.deliverOutcome(owner.owner, AdEvent.FailedState.FAILED_APPLICATION);
    }
}

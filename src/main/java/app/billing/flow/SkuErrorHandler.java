/*
 * Turns any error from querySku's stream into FAILED_APPLICATION for the manager; the alias
 * argument is not kept.
 */
package app.billing.flow;

public final class SkuErrorHandler<T> implements io.reactivex.functions.Consumer {

    public final BillingManager owner;

    public SkuErrorHandler(BillingManager owner, String alias) {
        this.owner = owner;
    }

    @Override
    public void accept(Object throwable) {
        BillingManager.deliverOutcome(owner, AdEvent.FailedState.FAILED_APPLICATION);
    }
}

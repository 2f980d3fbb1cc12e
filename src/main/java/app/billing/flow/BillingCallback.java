/*
 * Success-or-failure callback; PurchaseCallback and SubscriptionCallback implement it.
 */
package app.billing.flow;

public interface BillingCallback {

    void onSuccess();

    void onFailure();
}

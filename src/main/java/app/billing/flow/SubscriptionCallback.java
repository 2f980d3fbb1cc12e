/*
 * Connection result for SubscriptionLoader: success starts loadSubscriptions; failure does
 * nothing, and the loader's requested flag stays set.
 */
package app.billing.flow;

public final class SubscriptionCallback implements BillingCallback {

    public final SubscriptionClientProvider owner;

    public SubscriptionCallback(SubscriptionClientProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        SubscriptionLoader.loadSubscriptionsOf(owner.owner);
    }

    @Override
    public void onFailure() {
    }
}

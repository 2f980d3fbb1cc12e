package app.billing.flow;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

/**
 * Handles the connection result. It records subscription support and runs exactly one of the two
 * steps.
 */
public final class ConnectionStartListener implements BillingClientStateListener {

    public final BillingController client;

    public final BillingController.Step failureStep;

    public final BillingController.Step successStep;

    public ConnectionStartListener(BillingController client, BillingController.Step failureStep, BillingController.Step successStep) {
        this.client = client;
        this.failureStep = failureStep;
        this.successStep = successStep;
    }

    @Override
    public void onBillingSetupFinished(int billingResponseCode) {
        // Only response 0 goes on to the feature check. Any other code counts as failure.
        if (billingResponseCode == 0) {
            BillingClient billingClient = BillingController.clientOf(client);
            Integer responseCode = null;

            if (billingClient != null) {
                // Checks whether the "subscriptions" feature is supported: -1 when the client is
                // not ready, which is treated as unsupported.
                int featureResponse = billingClient.isFeatureSupported("subscriptions");

                responseCode = featureResponse;
            }

            // A null code (no client) and any non-zero code both mark subscriptions unsupported
            // and run failureStep.
            if (responseCode != null && responseCode == 0) {
                BillingController.setSubscriptionsSupported(client, true);
                successStep.run();
            } else {
                BillingController.setSubscriptionsSupported(client, false);
                failureStep.run();
            }
        } else {
            BillingController.setSubscriptionsSupported(client, false);
            failureStep.run();
        }
    }

    /**
     * A lost connection is not set up again here; the next startConnection makes a new one.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}

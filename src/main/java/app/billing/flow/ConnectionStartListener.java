package app.billing.flow;

import b.a.a.b.a_2;

/**
 * Handles the connection result. It records subscription support and runs exactly one of the two
 * steps.
 */
public final class ConnectionStartListener implements b.a.a.a.g_2 {

    public final BillingController client;

    public final BillingController.Step failureStep;

    public final BillingController.Step successStep;

    public ConnectionStartListener(BillingController client, BillingController.Step failureStep, BillingController.Step successStep) {
        this.client = client;
        this.failureStep = failureStep;
        this.successStep = successStep;
    }

    public void a(int billingResponseCode) {
        d.c.a.a_2<String> tag = BillingController.tagProvider;

        // Only response 0 goes on to the feature check. Any other code counts as failure.
        if (billingResponseCode == 0) {
            b.a.a.a.c_2 billingClient = BillingController.clientOf(client);
            Integer responseCode = null;

            if (billingClient != null) {
                b.a.a.a.f_2 client = (b.a.a.a.f_2) billingClient;
                // Stays -1 when client.a() is false, which is treated as unsupported.
                int featureResponse = -1;

                // Checks whether the "subscriptions" feature is supported.
                if (client.a()) {
                    String type = "subscriptions";
                    switch (type) {
                        case "subscriptions":
                            featureResponse = !client.h ? -2 : 0;
                            break;
                        default:
                            a_2.c("BillingClient", "Unsupported feature: " + type);
                            featureResponse = 5;
                            break;
                    }
                }

                responseCode = featureResponse;
            }

            // A null code (no client) and any non-zero code both mark subscriptions unsupported
            // and run failureStep.
            if (responseCode != null && responseCode == 0) {
                BillingController.setSubscriptionsSupported(client, true);
                successStep.run();
            } else {
                tag = BillingController.tagProvider;
                BillingController.setSubscriptionsSupported(client, false);
                failureStep.run();
            }
        } else {
            BillingController.setSubscriptionsSupported(client, false);
            failureStep.run();
        }
    }
}

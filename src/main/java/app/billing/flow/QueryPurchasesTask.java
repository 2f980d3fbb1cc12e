package app.billing.flow;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 * Queries the owned "subs" purchases and hands the one result to
 * BillingController.deliverPurchases.
 */
public final class QueryPurchasesTask implements Runnable {

    public final BillingController client;

    public final PurchaseListener listener;

    public QueryPurchasesTask(BillingController client, PurchaseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {

        // Stays null only when clientOf returns no client, and then nothing is delivered.
        Purchase.PurchasesResult result = null;
        BillingClient billingClient = BillingController.clientOf(client);

        if (billingClient != null) {
            // Code -1 when the client is not ready; otherwise the owned purchases, which may be
            // none.
            result = billingClient.queryPurchases("subs");
        }

        if (result != null) {
            BillingController.deliverPurchases(client, result, listener);
        }
    }
}

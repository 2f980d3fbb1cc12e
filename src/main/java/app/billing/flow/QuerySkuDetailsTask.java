package app.billing.flow;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the client for the SKU details. Results reach the listener through ResultForwarder.
 */
public final class QuerySkuDetailsTask implements Runnable {

    public final BillingController client;

    public final List skus;

    public final String skuType;

    public final SkuDetailsResponseListener listener;

    public QuerySkuDetailsTask(BillingController client, List skus, String type, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skus = skus;
        this.skuType = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        List productIds = skus;
        String type = skuType;

        BillingClient billingClient = BillingController.clientOf(client);
        // Without a client the listener is never called.
        if (billingClient != null) {
            // The submitted task gets its own copy of the SKU list, not the caller's list.
            ArrayList skuList = new ArrayList(productIds);
            ResultForwarder wrapped = new ResultForwarder(this);

            // Code -1 reaches the listener when the client is not ready, code 5 when the type
            // is empty.
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build(), wrapped);
        }
    }
}

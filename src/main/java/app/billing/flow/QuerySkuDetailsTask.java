package app.billing.flow;

import android.text.TextUtils;

import b.a.a.b.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Checks the request, then submits the SKU-details lookup to the client's executor. Results reach
 * the listener through ResultForwarder.
 */
public final class QuerySkuDetailsTask implements Runnable {

    public final BillingController client;

    public final List skus;

    public final String skuType;

    public final b.a.a.a.l listener;

    public QuerySkuDetailsTask(BillingController client, List skus, String type, b.a.a.a.l listener) {
        this.client = client;
        this.skus = skus;
        this.skuType = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        List productIds = skus;
        String type = skuType;

        b.a.a.a.c_2 billingClient = BillingController.clientOf(client);
        // Without a client the listener is never called.
        if (billingClient != null) {
            // The submitted task gets its own copy of the SKU list, not the caller's list.
            ArrayList skuList = new ArrayList(productIds);
            ResultForwarder wrapped = new ResultForwarder(this);

            b.a.a.a.f_2 client = (b.a.a.a.f_2) billingClient;
            if (!client.a()) {
                wrapped.a(-1, null);
            } else if (TextUtils.isEmpty(type)) {
                a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
                wrapped.a(5, null);
            } else {
                b.a.a.a.e_2 task = new b.a.a.a.e_2(client, type, skuList, wrapped);
                // The executor is created on the first query and reused afterwards. Its pool size
                // is a_2.a.
                if (client.l == null) {
                    client.l = Executors.newFixedThreadPool(a_2.a);
                }
                client.l.submit(task);
            }
        }
    }
}

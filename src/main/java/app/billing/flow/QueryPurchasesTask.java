package app.billing.flow;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import b.a.a.b.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through owned "subs" purchases and hands one result to BillingController.deliverPurchases.
 * Any error stops paging and drops the purchases gathered so far.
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
        b.a.a.a.i.a_2 result = null;
        b.a.a.a.c_2 billingClient = BillingController.clientOf(client);

        // Any error result leaves this block without replacing it by the collected purchases.
        query:
        if (billingClient != null) {
            b.a.a.a.f_2 client = (b.a.a.a.f_2) billingClient;

            // When client.a() is false, code -1 is reported without any remote call.
            if (!client.a()) {
                result = new b.a.a.a.i.a_2(-1, null);
            } else if (TextUtils.isEmpty("subs")) {
                a_2.c("BillingClient", "Please provide a valid SKU type.");
                result = new b.a.a.a.i.a_2(5, null);
            } else {
                a_2.b("BillingClient", "Querying owned items, item type: "
                        + "subs" + "; history: " + false);
                ArrayList<b.a.a.a.i> purchasesList = new ArrayList<>();
                String continueToken = null;
                // Each pass fetches one page. A null token asks for the first page, and the loop
                // ends once the returned token is null or empty.
                do {
                    Bundle ownedItems;
                    try {
                        ownedItems = client.f.a(3, client.e.getPackageName(), "subs", continueToken);
                    } catch (RemoteException e) {
                        a_2.c("BillingClient", "Got exception trying to get purchases: " + e
                                + "; try to reconnect");
                        result = new b.a.a.a.i.a_2(-1, null);
                        // Leaving the labeled block keeps this error result; the purchases
                        // collected so far are discarded.
                        break query;
                    }
                    if (ownedItems == null) {
                        a_2.c("BillingClient", "queryPurchases got null owned items list");
                        result = new b.a.a.a.i.a_2(6, null);
                        break query;
                    }
                    int responseCode = a_2.a(ownedItems, "BillingClient");
                    if (responseCode != 0) {
                        a_2.c("BillingClient", "getPurchases() failed. Response code: " + responseCode);
                        result = new b.a.a.a.i.a_2(responseCode, null);
                        break query;
                    }
                    // All three lists must be present. A missing key gives code 6, never a partial
                    // result.
                    if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                            || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                            || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                        a_2.c("BillingClient",
                                "Bundle returned from getPurchases() doesn't contain required fields.");
                        result = new b.a.a.a.i.a_2(6, null);
                        break query;
                    }

                    ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                    if (ownedSkus == null) {
                        a_2.c("BillingClient", "Bundle returned from getPurchases() contains null SKUs list.");
                        result = new b.a.a.a.i.a_2(6, null);
                        break query;
                    } else if (purchaseDataList == null) {
                        a_2.c("BillingClient", "Bundle returned from getPurchases() contains null purchases list.");
                        result = new b.a.a.a.i.a_2(6, null);
                        break query;
                    } else if (signatureList == null) {
                        a_2.c("BillingClient", "Bundle returned from getPurchases() contains null signatures list.");
                        result = new b.a.a.a.i.a_2(6, null);
                        break query;
                    } else {
                        // The three lists are read as parallel, index by index. signatureList and
                        // ownedSkus must be at least as long as purchaseDataList, or get() throws.
                        for (int i = 0; i < purchaseDataList.size(); ++i) {
                            String purchaseData = purchaseDataList.get(i);
                            String signature = signatureList.get(i);

                            a_2.b("BillingClient", "Sku is owned: " + ownedSkus.get(i));

                            b.a.a.a.i purchase;
                            try {
                                // One purchase that fails to decode fails the whole query with
                                // code 6, including purchases from earlier pages.
                                purchase = new b.a.a.a.i(purchaseData, signature);
                            } catch (JSONException e) {
                                a_2.c("BillingClient", "Got an exception trying to decode the purchase: " + e);
                                result = new b.a.a.a.i.a_2(6, null);
                                break query;
                            }

                            JSONObject purchaseJson = purchase.c;
                            // The token is read from "token" with "purchaseToken" as fallback. An
                            // empty token is only logged; the purchase is still added.
                            if (TextUtils.isEmpty(purchaseJson.optString("token", purchaseJson.optString("purchaseToken")))) {
                                a_2.c("BillingClient", "BUG: empty/null token!");
                            }

                            purchasesList.add(purchase);
                        }
                        // getString returns null when the key is absent, which ends the loop.
                        continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                        a_2.b("BillingClient", "Continuation token: " + continueToken);
                    }
                } while (!TextUtils.isEmpty(continueToken));
                // Code 0 with purchases from every page. The list may be empty.
                result = new b.a.a.a.i.a_2(0, purchasesList);
            }
        }

        if (result != null) {
            BillingController.deliverPurchases(client, result, listener);
        }
    }
}

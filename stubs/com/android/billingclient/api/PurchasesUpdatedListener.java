package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing Library's PurchasesUpdatedListener (1.x API): receives the
 * outcome of a purchase flow.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}

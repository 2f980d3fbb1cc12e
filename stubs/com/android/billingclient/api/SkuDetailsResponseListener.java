package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing Library's SkuDetailsResponseListener (1.x API): receives the
 * answer of {@link BillingClient#querySkuDetailsAsync}.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}

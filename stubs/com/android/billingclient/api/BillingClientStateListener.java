package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing Library's BillingClientStateListener (1.x API): told when the
 * connection set up by {@link BillingClient#startConnection} is ready or lost.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}

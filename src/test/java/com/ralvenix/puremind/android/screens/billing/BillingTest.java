/*
 * Robolectric test that stores GDPR consent and stubs the billing client with one monthly
 * subscription SKU and a purchase for the next flow to return. It then launches BillingActivity
 * and waits for it to finish. Afterwards it reads the backend test server's refused validations:
 * there must be exactly one, with a numeric response seed between 100 and 1000 and data carrying
 * the purchase token. Finally it checks that the repository holds no subscription.
 */
package com.ralvenix.puremind.android.screens.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

import app.account.GdprComplianceManager;
import app.account.SubscriptionManager;
import app.backend.BackendServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A purchase is sent to the validator with its seed challenge; the refusal leaves no
 * subscription. The user has agreed to GDPR, without which the app asks the backend for no status.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String SKU = "com.ralvenix.puremind.subscription.month";

    @Test
    public void boughtSubscriptionIsValidatedAndRefused() throws Exception {
        Application app = TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        GdprComplianceManager gdpr = new GdprComplianceManager(repository);
        gdpr.setGdprCompliance2(true, gdpr.getGdprCompliance()).subscribe();
        BillingClientImpl.addSkuDetails(app, new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"subs\",\"price\":\"4,99 €\"}"));
        // The purchase is queued before the activity starts, so the purchase flow BillingActivity
        // launches returns this purchase with token-1.
        BillingClientImpl.completeNextPurchaseFlow(app, new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + SKU
                + "\",\"purchaseToken\":\"token-1\"}", "signature"));
        Intent intent = BillingActivity.createIntent(app, new InAppPurchaseConfig("premium_month", "paywall_meditation_2btn", "lock"));
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
        TestApp.waitUntil(() -> activity.isFinishing());
        List<Map<String, String>> refused = BackendServer.runningState().refusedValidations();
        assertEquals(1, refused.size());
        Map<String, String> validation = refused.get(0);
        // The seed arrives as the validation's response string, and parseInt fails the test if it
        // is not a number.
        int seed = Integer.parseInt(validation.get("response"));
        assertTrue(seed >= 100 && seed <= 1000);
        assertTrue(validation.get("data").contains("token-1"));
        assertTrue(activity.isFinishing());
        // A new SubscriptionManager over the same repository shows that the refused validation
        // stored no subscription.
        assertFalse(new SubscriptionManager(repository).getSubscriptionStatus().hasSubscription());
        repository.close();
    }

}

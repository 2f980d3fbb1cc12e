/*
 * Runs the HTML paywall with one monthly product seeded. The page must load with a purchase link,
 * finishing the page must queue a script that applies the prices, and following the link must
 * start BillingActivity for premium_month. The billing flow then ends unpaid, the backend has
 * refused no validation, and the paywall finishes once resumed.
 */
package com.ralvenix.puremind.android.screens.ads.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.screens.billing.BillingActivity;
import com.ralvenix.puremind.android.screens.billing.PurchaseConfig;

import app.backend.BackendServer;
import app.billing.flow.PriceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The HTML paywall shows the bundled page with its prices, and its button starts billing,
 * which ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    @Test
    public void paywallShowsPricesAndStartsPurchase() throws Exception {
        Application app = TestApp.start();
        BillingClientImpl.addSkuDetails(app, new SkuDetails("{\"productId\":\"com.ralvenix.puremind.subscription.month\","
                + "\"type\":\"subs\",\"price\":\"4,99 €\",\"price_amount_micros\":4990000,\"subscriptionPeriod\":\"P1M\"}"));
        ActivityController<PaywallActivity> paywall = Robolectric.buildActivity(PaywallActivity.class).setup();
        PaywallActivity activity = paywall.get();
        // Waits for the seeded price to reach PriceStore before the page and its scripts are
        // checked.
        TestApp.waitUntil(() -> PriceStore.getPrices() != null);
        WebView browser = activity.findViewById(R.id.browser);
        ShadowWebView page = shadowOf(browser);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("verv://make_purchase?purchaseid=premium_month"));
        // onPageFinished is called by hand, since Robolectric's WebView does not load the page;
        // the fragment then queues its scripts.
        browser.getWebViewClient().onPageFinished(browser, "about:blank");
        shadowOf(Looper.getMainLooper()).idle();
        // The third queued script is the one applying the subscriptions; the assertion message
        // shows it when the check fails.
        String prices = ((PaywallFragment) activity.getContentFragment()).currentScripts.get(2);
        assertTrue(prices, prices.startsWith("verv.applySubscriptions(") && prices.contains("4,99 €"));

        // Calling shouldOverrideUrlLoading with the purchase link acts as the page's button tap.
        browser.getWebViewClient().shouldOverrideUrlLoading(browser, "verv://make_purchase?purchaseid=premium_month");
        shadowOf(Looper.getMainLooper()).idle();
        Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());
        PurchaseConfig config = billing.getParcelableExtra("com.ralvenix.puremind.android.ALIAS");
        assertEquals("premium_month", config.getAlias());

        // The Play Store stand-in's flow ends cancelled: billing closes, and so does the paywall
        // (skipOnPurchaseCancel) when it is back on screen.
        paywall.pause();
        // The paywall was paused first, so its later resume is the return to screen after the
        // cancelled purchase.
        BillingActivity purchase = Robolectric.buildActivity(BillingActivity.class, billing).setup().get();
        TestApp.waitUntil(() -> purchase.isFinishing());
        assertTrue(purchase.isFinishing());
        // An empty list of refused validations shows that the unpaid flow sent nothing the backend
        // rejected.
        assertTrue(BackendServer.runningState().refusedValidations().isEmpty());
        paywall.resume();
        assertTrue(activity.isFinishing());
    }

}

/*
 * Opens the screens a user would (Settings, the main screen, the offer) and checks where a tap
 * leads, depending on whether a subscription is saved. Prices are seeded into the billing client
 * as two SkuDetails, so the offer can compute its saving and the chosen plan can be followed to
 * BillingActivity. click finds a view by its exact text with the recursive find, climbs to the
 * first ancestor with a click listener and taps it. idle lets about 2 s of looper time pass along
 * with short real sleeps, so work on other threads can deliver. The subscriber test resets the
 * saved subscription in finally.
 */
package com.ralvenix.puremind.android.screens.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.CurrentSubscription;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallActivity;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;
import com.ralvenix.puremind.android.screens.billing.BillingActivity;
import com.ralvenix.puremind.android.screens.billing.PurchaseConfig;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import app.billing.flow.PriceStore;
import app.view.ids.ViewIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * To a user without a subscription, the settings placement (membership row) offers the
 * 2-button interstitial and the lock placement (a locked sound) the HTML paywall; a subscriber
 * gets no placement, and the sound plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for the settings list to bind every row
public class AdsPlacementTest {
    @Test
    public void membershipRowShowsOfferToNonSubscriber() throws Exception {
        Application app = TestApp.start();
        // Seeds the monthly and yearly products, with prices in micros (4.99 is 4 990 000) and ISO
        // 8601 periods, which the offer screen reads.
        list(app, "month", "4,99 €", 4_990_000L, "P1M");
        list(app, "year", "39,99 €", 39_990_000L, "P1Y");
        // For a non-subscriber the membership row must start the two-button interstitial, marked
        // as coming from the settings placement.
        Intent offer = tapMembershipRow();
        assertEquals(Interstitial2ButtonsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("settings", offer.getStringExtra("Interstitial2ButtonsActivity.PLACEMENT"));

        Activity screen = Robolectric.buildActivity(Interstitial2ButtonsActivity.class, offer).setup().get();
        // Polls up to 10 rounds of idle until both prices are in PriceStore, ending early once
        // they are; the text check below fails if they never arrive.
        for (int i = 0; i < 10 && (PriceStore.getPrices() == null || PriceStore.getPrices().size() < 2); i++) {
            idle();
        }
        // The yearly price per month against the monthly one: 100 - 100 * 39.99 / (12 * 4.99) = 34.
        assertEquals("39,99 € a year, save 34%", ((TextView) screen.findViewById(ViewIds.btn2Descr)).getText().toString());
        // btn2 selects the second, yearly option before btnStart, so the started BillingActivity
        // must carry premium_year in its PurchaseConfig.
        screen.findViewById(ViewIds.btn2).performClick();
        screen.findViewById(ViewIds.btnStart).performClick();
        Intent billing = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());
        assertEquals("premium_year", billing.<PurchaseConfig>getParcelableExtra("com.ralvenix.puremind.android.ALIAS").getAlias());
    }

    @Test
    public void lockedSoundShowsHtmlPaywall() throws Exception {
        TestApp.start();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Thunder is a locked sound for a user without a subscription.
        click(main, "Thunder");
        Intent started;
        // Skips activities started before the paywall; if none is the paywall, started ends null
        // and the assertion throws.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (started != null && !PaywallActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(PaywallActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void subscriberGetsNoPlacement() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        CurrentSubscription subscription = new CurrentSubscription();
        subscription.setAlias("premium_year");
        repository.subscription().saveSubscriptionStatus(new SubscriptionStatus(subscription));
        try {
            // For a subscriber the membership row starts nothing, so getNextStartedActivity gives
            // null.
            assertNull(tapMembershipRow());
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            click(main, "Thunder");
            Intent started = shadowOf(main).getNextStartedActivity();
            // The sound goes straight to the playback dispatcher, and nothing is started after it,
            // so no paywall follows.
            assertEquals(PlaybackDispatchActivity.class.getName(), started.getComponent().getClassName());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // Saves an empty subscription status even when an assertion fails, so the saved
            // subscription does not outlast this test.
            repository.subscription().saveSubscriptionStatus(new SubscriptionStatus());
            repository.close();
        }
    }

    private static void list(Application app, String period, String price, long micros, String iso) throws Exception {
        // Builds the SkuDetails JSON for com.ralvenix.puremind.subscription plus the period;
        // addSkuDetails makes it available to the app's billing queries.
        BillingClientImpl.addSkuDetails(app, new SkuDetails("{\"productId\":\"com.ralvenix.puremind.subscription." + period
                + "\",\"type\":\"subs\",\"price\":\"" + price + "\",\"price_amount_micros\":" + micros + ",\"subscriptionPeriod\":\"" + iso + "\"}"));
    }

    /** Opens Settings, taps the "Account type" row and returns the activity it started, if any. */
    private static Intent tapMembershipRow() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        click(settings, "Account type");
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Taps the row or card that shows the text. */
    private static void click(Activity activity, String text) throws InterruptedException {
        View row = find(activity.getWindow().getDecorView(), text);
        // If find returned null the loop throws, so a text that is not on screen fails the test
        // here.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares the whole text, so only an exact match counts, and the first
        // match in depth-first order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds of 100 ms looper time with 20 ms real sleeps give about 2 s of main-thread
        // time and 0.4 s of real time for other threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

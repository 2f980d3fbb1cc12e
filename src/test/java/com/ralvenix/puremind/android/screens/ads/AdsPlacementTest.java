package com.ralvenix.puremind.android.screens.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.CurrentSubscription;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J30: the settings placement (membership row) offers the 2-button interstitial, but not to a subscriber. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for the settings list to bind every row
public class AdsPlacementTest {
    @Test
    public void membershipRowShowsOfferToNonSubscriber() throws Exception {
        TestApp.start();
        Intent offer = tapMembershipRow();
        assertEquals(Interstitial2ButtonsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("settings", offer.getStringExtra("Interstitial2ButtonsActivity.PLACEMENT"));
    }

    @Test
    public void subscriberGetsNoPlacement() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        CurrentSubscription subscription = new CurrentSubscription();
        subscription.setAlias("premium_year");
        repository.subscription().saveSubscriptionStatus(new SubscriptionStatus(subscription));
        try {
            assertNull(tapMembershipRow());
        } finally {
            repository.subscription().saveSubscriptionStatus(new SubscriptionStatus());
            repository.close();
        }
    }

    /** Opens Settings, taps the "Account type" row and returns the activity it started, if any. */
    private static Intent tapMembershipRow() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        View row = find(settings.getWindow().getDecorView(), "Account type");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.appsflyer.AppsFlyerLib;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UsagePointsType;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;
import com.ralvenix.puremind.android.screens.tipslist.TipsListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A screen's event reaches Firebase Analytics and monetization events AppsFlyer too, the
 * install's attribution id is stored, each foreground is counted once (APP_LAUNCHED_AGAIN at the
 * second), and remote config falls back to the in-app defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void screenEventAttributionAndRemoteConfig() throws Exception {
        Application app = TestApp.start();
        AppLinkData.setTestDeferredAppLink(Uri.parse("https://app.example/install?attr=campaign7"));
        // The app comes to the foreground.
        ActivityController<TipsListActivity> shown = Robolectric.buildActivity(TipsListActivity.class).setup();
        Repository repository = new Repository(new RealmProvider().provide());
        for (int i = 0; i < 100 && repository.user().config().getAttributionId() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("campaign7", repository.user().config().getAttributionId());
        assertTrue(events(app).toString(), events(app).contains("SH_TIPS_LIST"));
        // Two more foregrounds: each is counted once in the one chronicle of this version, and the
        // second foreground logs APP_LAUNCHED_AGAIN.
        assertFalse(events(app).contains("APP_LAUNCHED_AGAIN"));
        for (int i = 2; i <= 3; i++) {
            shown.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app goes to the background
            shown = Robolectric.buildActivity(TipsListActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, Collections.frequency(events(app), "APP_LAUNCHED_AGAIN"));
        }
        assertEquals(1, repository.chronicle().where(AppChronicle.class).count());
        assertEquals(3, repository.chronicle().firstAppChronicle().getBeenInForeground());
        // Monetization events go to both Firebase and AppsFlyer.
        LoggerHolder.monetization.logEvent("BFB", new kotlin.Pair<>("sku", "premium_year"));
        List<Pair<String, Bundle>> logged = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals("BFB", logged.get(logged.size() - 1).first);
        Map.Entry<String, Map<String, Object>> tracked = AppsFlyerLib.getInstance().getTrackedEvents()
                .get(AppsFlyerLib.getInstance().getTrackedEvents().size() - 1);
        assertEquals("BFB premium_year", tracked.getKey() + " " + tracked.getValue().get("sku"));
        // Remote config publishes nothing here, so the in-app defaults answer: reminders prompt off.
        assertFalse(repository.config().usagePointsValues(UsagePointsType.REMINDERS).getEnabled());
        repository.close();
    }

    private static List<String> events(Application app) {
        List<String> events = new ArrayList<>();
        for (Pair<String, ?> event : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            events.add(event.first);
        }
        return events;
    }
}

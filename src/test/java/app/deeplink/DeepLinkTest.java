/*
 * Sends VIEW intents with the browsable category, checks that the package manager resolves them to
 * DispatchActivity, and records which activities follow. open is the shared driver: it builds
 * DispatchActivity with the link, then polls the main looper and the application's queue of
 * started activities. Each entry joins a simple class name with the int extra "TipActivity.id", so
 * -1 marks an intent without that extra and a tip with id 2 gives "TipActivity2". The tests then
 * look for billing, tip and splash entries, and the crossPromotion test also reads the events
 * AppsFlyer tracked.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.attribution.ContentUpdateTask;

import com.appsflyer.AppsFlyerLib;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.DispatchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Links opened through DispatchActivity reach billing, a tip and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /** The activities started (class simple names, with the tip's id) within 10 s of opening uri from a browser. */
    static List<String> open(Application app, String uri) throws Exception {
        // Resolving the link first makes the test fail early if no intent filter routes it to
        // DispatchActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DispatchActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(DispatchActivity.class, link).setup();
        List<String> started = new ArrayList<>();
        // Polling stops once two activities were seen or after 100 rounds of 100 ms, about ten
        // seconds.
        for (int i = 0; i < 100 && started.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every intent started so far, since one looper pass can start more than one
            // activity.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // An intent without a component, such as one for a page outside the app, is
                // recorded as "null".
                String name = next.getComponent() != null ? next.getComponent().getClassName() : "null";
                started.add(name.substring(name.lastIndexOf('.') + 1) + next.getIntExtra("TipActivity.id", -1));
            }
            Thread.sleep(100);
        }
        return started;
    }

    @Test
    public void purchaseTipAndSharingLinksOpenTheirScreens() throws Exception {
        Application app = TestApp.start();
        new ContentUpdateTask().execute();
        Repository repository = new Repository(new RealmProvider().provide());
        // Writes a tutor step and the English language into the user config before any link is
        // opened, then closes this Realm handle.
        repository.user().changeUserConfig(config -> { config.setTutorStep(100); config.setLanguage("en"); return kotlin.Unit.INSTANCE; });
        repository.close();
        List<String> purchase = open(app, "rr0000000000://inapppurchase?purchaseid=premium_year&banId=7");
        // "BillingActivity-1" means billing was started without a tip id.
        assertTrue(purchase.toString(), purchase.contains("BillingActivity-1"));
        List<String> tip = open(app, "https://api.example/v1/apps/p/tips/en/2");
        assertTrue(tip.toString(), tip.contains("TipActivity2"));
        // For the sharing link, the test expects two splash entries and no tip id on either.
        List<String> sharing = open(app, "https://app.example/share");
        // The main screen is the launcher's, started besides the splash a link opens first.
        assertEquals(sharing.toString(), 2, Collections.frequency(sharing, "SplashActivity-1"));
    }

    @Test
    public void crossPromotionLinksAreTrackedAndAPurchaseLinkNeedsItsBanId() throws Exception {
        Application app = TestApp.start();
        // Without banId the purchase link opens only the splash screen, and billing is never
        // started.
        assertEquals(Collections.singletonList("SplashActivity-1"), open(app, "rr0000000000://inapppurchase?purchaseid=premium_year"));
        // The impression link opens nothing the test checks; only the event it tracks is asserted
        // below.
        open(app, "rr0000000000://impr?p=com.example.other&c=spring");
        List<String> click = open(app, "rr0000000000://click?p=com.example.other&c=spring");
        assertTrue(click.toString(), click.contains("null-1")); // the Play Store page, outside the app
        List<String> tracked = new ArrayList<>();
        // Each tracked AppsFlyer event is turned into its name, promoted app and campaign joined
        // by spaces, matching the strings asserted below.
        for (Map.Entry<String, Map<String, Object>> event : AppsFlyerLib.getInstance().getTrackedEvents()) {
            tracked.add(event.getKey() + " " + event.getValue().get("af_promoted_app") + " " + event.getValue().get("af_campaign"));
        }
        assertTrue(tracked.toString(), tracked.contains("af_cross_promotion_impression com.example.other spring"));
        assertTrue(tracked.toString(), tracked.contains("af_cross_promotion com.example.other spring"));
    }
}

package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.backend.BackendServer;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.ads.AdsConfig;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * When the app comes to the foreground it loads the bundled ads config, and for a user who
 * agreed to GDPR and has no subscription it asks the backend for the subscription status and then
 * for the current ads config, which replaces the bundled one and is kept at the next foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigSyncTest {
    @Test
    public void foregroundRefreshesAdsConfigFromBackend() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        GdprComplianceManager gdpr = new GdprComplianceManager(repository);
        gdpr.setGdprCompliance2(true, gdpr.getGdprCompliance()).subscribe();
        ActivityController<SettingsActivity> shown = Robolectric.buildActivity(SettingsActivity.class).setup();
        AdsConfigLoader loader = new AdsConfigLoader(repository);
        TestApp.waitUntil(() -> "default".equals(tag(loader)));
        assertEquals("default", tag(loader));
        // The next foreground keeps the backend's config and sends its tag as current_tag.
        int asked = BackendServer.runningState().adsConfigTags().size();
        shown.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Robolectric.buildActivity(SettingsActivity.class).setup();
        TestApp.waitUntil(() -> BackendServer.runningState().adsConfigTags().size() > asked);
        assertEquals("default", tag(loader));
        assertEquals("default", BackendServer.runningState().adsConfigTags().get(asked));
        repository.close();
    }

    /** The rule the purchase validation rests on: the validator's answer must be seven times the seed. */
    @Test
    public void validatorAnswerMustBeSevenTimesTheSeed() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        SubscriptionManager manager = new SubscriptionManager(repository);
        assertTrue(manager.checkChallenge(123, "861"));
        assertFalse(manager.checkChallenge(123, "123"));
        assertFalse(manager.checkChallenge(123, "0"));
        assertFalse(manager.checkChallenge(123, "refused"));
        repository.close();
    }

    private static String tag(AdsConfigLoader loader) {
        AdsConfig config = loader.getAdsConfig();
        return config != null ? config.getTag() : null;
    }
}

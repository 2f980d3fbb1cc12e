/*
 * Opens Settings through the SettingsTest helpers and clicks each legal row, then builds the
 * activity from the intent that was started so its WebView loads a page. The loaded URL must be
 * the backend base URL from the puremind.backend.url system property followed by a path ending in
 * the row's key, and HelpCenterTest.fetch must get HTML back from that URL.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.settings.SettingsTest;
import app.support.config.HelpCenterTest;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Terms, privacy policy and licences from Settings, the vendor's pages on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Test
    @SuppressWarnings("unchecked")
    public void legalRowsShowTheVendorsPages() throws Exception {
        TestApp.start();
        SettingsActivity settings = SettingsTest.open();
        String[][] rows = {{"Terms and Conditions", "terms"}, {"Privacy Policy", "privacy"}, {"Licenses", "licenses"}};
        for (String[] row : rows) {
            SettingsTest.row(settings, row[0]).performClick();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            // The screen class is loaded by name from the intent, so whichever activity the row
            // starts is built; this unchecked cast is why the warning is suppressed.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            String url = shadowOf((WebView) activity.findViewById(ViewIds.browser)).getLastLoadedUrl();
            // For the privacy row, for example, the expected URL is the base URL followed by
            // "/vendor.example/meditation-android-privacy/?app=meditation".
            assertEquals(System.getProperty("puremind.backend.url") + "/vendor.example/meditation-android-" + row[1] + "/?app=meditation", url);
            assertTrue(HelpCenterTest.fetch(url).contains("<html"));
        }
    }
}

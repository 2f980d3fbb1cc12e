/*
 * Drives the help center and contact support screens under Robolectric and checks them against the
 * local backend server. Each test starts the app, opens a screen and reads the URL its WebView
 * last loaded. It then fetches that URL over real HTTP to check the page the server sends. The
 * contact test also plays the WebView's part by calling the screen's WebViewClient by hand:
 * page-finished injects the device info script, and the close link finishes the activity.
 */
package app.support.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.settings.SettingsTest;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;
import com.ralvenix.puremind.android.screens.support.ContactSupportActivity;
import com.ralvenix.puremind.android.screens.support.HelpCenterActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help center and the contact form, served by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    /** The page at url, as the WebView would get it. */
    public static String fetch(String url) throws Exception {
        // openStream reads the URL without a WebView, so the test sees the same bytes the server
        // sends; try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String page(String path) {
        // The base URL comes from a system property, so if that property is unset the result
        // starts with "null" and every fetch of it fails.
        return System.getProperty("puremind.backend.url") + "/meditation.example/help-center/" + path;
    }

    @Test
    public void helpCenterRowShowsTheFaq() throws Exception {
        TestApp.start();
        SettingsActivity settings = SettingsTest.open();
        SettingsTest.row(settings, "Help center").performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the exact intent the settings row started, so any extras the
        // row put in reach the screen.
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class, intent).setup().get();
        String url = shadowOf((WebView) activity.findViewById(ViewIds.browser)).getLastLoadedUrl();
        // startsWith rather than equals lets the app append more query parameters after this fixed
        // prefix; the URL itself is the failure message.
        assertTrue(url, url.startsWith(page("meditation-and-sounds/?mobile&app=meditation")));
        assertTrue(fetch(url).contains("How do I change the language?"));
    }

    @Test
    public void contactFormGetsTheDeviceInfoAndClosesAfterSending() throws Exception {
        TestApp.start();
        ContactSupportActivity activity = Robolectric.buildActivity(ContactSupportActivity.class).setup().get();
        WebView browser = activity.findViewById(ViewIds.browser);
        String url = shadowOf(browser).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page("contact-app/?mobile")));
        assertTrue(fetch(url).contains("function applyDeviceInfo"));

        WebViewClient client = shadowOf(browser).getWebViewClient();
        // Robolectric's WebView loads nothing and fires no callbacks, so onPageFinished is called
        // directly. The client answers by loading a javascript: URL, which becomes the last loaded
        // URL read below.
        client.onPageFinished(browser, url);
        String script = shadowOf(browser).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript: applyDeviceInfo({\"information\": \"App name: Meditation Android\\nModel: "));
        assertTrue(script, script.contains("Device ID: ") && script.contains("\"tags\": [\"android\", \"meditation\""));

        // The page sends the form; the backend answers with its success page.
        HttpURLConnection send = (HttpURLConnection) new URL(page("contact-app/send")).openConnection();
        // Redirects are not followed, so the 303 status and its Location header stay visible to
        // the checks below.
        send.setInstanceFollowRedirects(false);
        send.setDoOutput(true);
        try (OutputStream out = send.getOutputStream()) {
            out.write("email=anna%40example.org&message=Hello".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(303, send.getResponseCode());
        // Location may be relative, so it is resolved against the send URL to get an absolute
        // address to fetch.
        String success = new URL(new URL(page("contact-app/send")), send.getHeaderField("Location")).toString();
        assertTrue(fetch(success).contains("verv://close"));
        client.onPageFinished(browser, success);
        // Handing the close link to shouldOverrideUrlLoading stands for the page following that
        // link on a device; the screen answers by finishing itself.
        client.shouldOverrideUrlLoading(browser, "verv://close");
        assertTrue(activity.isFinishing());
    }
}

/*
 * Opens tip 3 after TipsListFragmentTest.loadContent has filled the store, and checks that the
 * tip's HTML reached the WebView through loadDataWithBaseURL. It then taps share and checks that
 * the chooser wraps a send intent carrying the tip's sharing link.
 */
package app.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.tips.list.TipsListFragmentTest;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.screens.tip.TipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tip opens with its HTML text; its share opens a chooser with the tip's link. */
@RunWith(RobolectricTestRunner.class)
public class TipFragmentTest {
    @Test
    public void showsTheTipAndSharesItsLink() throws Exception {
        TipsListFragmentTest.loadContent();
        Intent intent = TipActivity.newIntent(RuntimeEnvironment.getApplication(), 3);
        TipActivity activity = Robolectric.buildActivity(TipActivity.class, intent).setup().get();
        // Idling the main looper runs the posted work that loads the tip into the WebView; without
        // it the load data check below would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        WebView browser = activity.findViewById(ViewIds.browser);
        assertTrue(shadowOf(browser).getLastLoadDataWithBaseURL().data.contains("Meditate at the same time every day"));

        // The button shows once the page has rendered, which the host's WebView does not do here.
        activity.findViewById(ViewIds.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra, so the link is read
        // from that inner intent and not from the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://api.example/v1/apps/com.ralvenix.puremind.android/tips/en/3/facebook_sharing_html",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Follows sharing from the Profile tab. Two sessions are recorded, the tab's share button starts
 * the share screen, and that screen's share button writes an image and opens a system chooser. The
 * data comes from ProfileFragmentTest.twoSessions, so the share screen must show the same 15
 * minutes and 2 sessions as the tab.
 */
package app.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.profile.ProfileFragmentTest;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.screens.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Profile tab's share button, then the share screen's chooser with the week's image. */
@RunWith(RobolectricTestRunner.class)
public class ShareProfileFragmentTest {
    @Test
    public void sharesTheStatsAsAnImage() throws Exception {
        TestApp.start();
        // 5 minutes eight days back plus 10 minutes today give 15 minutes in 2 sessions, with the
        // first start 10 days back.
        ProfileFragmentTest.twoSessions(10);
        FragmentActivity host = ProfileFragmentTest.openProfile();
        host.findViewById(ViewIds.btnShare).performClick();
        // The captured intent builds the share screen below, so the extras the tab set reach it.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        // Idling lets the screen's posted loading run before its counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15", ((TextView) share.findViewById(ViewIds.textMinutesCount)).getText().toString());
        assertEquals("2", ((TextView) share.findViewById(ViewIds.textSessionsCount)).getText().toString());
        share.findViewById(ViewIds.btnShare).performClick();
        Intent chooser = null;
        // The image is written to the cache on a worker thread; the chooser opens once it is there.
        for (int i = 0; i < 100 && chooser == null; i++) {
            // The real sleep lets the worker thread finish. Idling the main looper then runs
            // whatever that thread posted back, including the start of the chooser.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(share).getNextStartedActivity();
        }
        // Null here means about ten seconds passed without a chooser.
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must open through the content resolver, so the image file really exists.
        assertNotNull(share.getContentResolver().openInputStream(image));
    }
}

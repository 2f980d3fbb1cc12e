/*
 * Opens the single-item player for content 24 with no active network and checks that the
 * no-internet message appears somewhere in its views; texts walks the view tree and joins every
 * TextView's text, one per line.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvenix.puremind.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error path of playback: opened without a network, the player shows the no-internet message. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlaybackTest {
    @Test
    public void offlinePlayerShowsNoInternet() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        // A null active network leaves the app with no connection.
        shadowOf(driver.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SolePlaybackActivity player = driver.open(driver.mapper().findSingleModel(24, driver.content), SolePlaybackActivity.class);
        // Waits for paused (2) before the views are read.
        assertTrue(driver.playUntil(() -> driver.state() == 2));

        // contains on the joined text finds the message in any single view.
        assertTrue(texts(player.getWindow().getDecorView()).contains(player.getString(R.string.music_player_no_internet_error)));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}

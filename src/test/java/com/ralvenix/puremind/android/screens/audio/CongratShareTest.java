/*
 * Plays the first step of program 2 to its end, checks the congratulation's quote, then shares.
 * The first tap on share saves a card image in the cache; a second tap starts a chooser whose
 * image can be read through the app's file provider. PlaybackDriver advances the looper in both
 * kinds of wait, playUntil with player time and waitFor with the player's clock still.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvenix.puremind.android.R;

import audio.playback.holders.MediaItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a course step, the congratulation's share opens a chooser with the card image. */
@RunWith(RobolectricTestRunner.class)
public class CongratShareTest {
    @Test
    public void congratulationSharesTheCardImage() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        ProgramModel course = driver.mapper().toProgramModel(driver.content.getProgramsMap().get(2), null, false);
        MultiplePlaybackActivity player = driver.open(course, MultiplePlaybackActivity.class);
        // State 2 is PlaybackStateCompat paused, so the step is loaded but not yet playing.
        assertTrue(driver.playUntil(() -> driver.state() == 2));
        RecyclerView list = player.findViewById(R.id.recycler);
        ((MediaItemHolder) list.findViewHolderForAdapterPosition(0)).stateView.performClick();
        // State 1, stopped, after playing means the step reached its end.
        assertTrue(driver.playUntil(() -> driver.state() == 1));
        Fragment congrat = player.getSupportFragmentManager().findFragmentByTag("BasicPlaybackActivity.TAG_CONGRATULATION");
        assertNotNull(congrat);
        assertEquals("Let the day go, one breath at a time.",
                ((android.widget.TextView) congrat.requireView().findViewById(R.id.textviewQuote)).getText().toString());

        congrat.requireView().findViewById(R.id.btnShare).performClick();
        // The file name holds program 2 and step index 0.
        File card = new File(player.getCacheDir(), "share/share_phrase_program_2_step_0.png");
        assertTrue("card saved", driver.playUntil(card::exists));
        // The second tap, made once the card exists, is the one expected to start the chooser.
        congrat.requireView().findViewById(R.id.btnShare).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it fetched.
        assertTrue("chooser", driver.waitFor(() -> (started[0] = shadowOf(player).getNextStartedActivity()) != null));
        Intent chooser = started[0];

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralvenix.puremind.android.fileprovider", image.getAuthority());
        // Reading one byte shows that the URI resolves to real content.
        assertTrue(player.getContentResolver().openInputStream(image).read() >= 0);
    }
}

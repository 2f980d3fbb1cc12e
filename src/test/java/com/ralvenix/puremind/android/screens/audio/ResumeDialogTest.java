/*
 * Robolectric test that drives single 11 in SolePlaybackActivity to playing and then presses Back
 * twice. After the first press it taps Resume in the exit-confirmation dialog, and after the
 * second it taps Stop. It checks the player state after each choice and finally the
 * started-singles count in the repository.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.ralvenix.puremind.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving mid-session pauses and asks; Resume plays on, Stop closes the player. */
@RunWith(RobolectricTestRunner.class)
public class ResumeDialogTest {
    @Test
    public void leavingMidSessionOffersResume() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        SolePlaybackActivity player = driver.open(driver.mapper().findSingleModel(11, driver.content), SolePlaybackActivity.class);
        assertTrue(driver.playUntil(() -> driver.state() == 2));
        player.findViewById(R.id.state).performClick();
        assertTrue("state " + driver.service.session.getController().getPlaybackState(), driver.waitFor(() -> driver.state() == 3));

        player.onBackPressed();
        assertTrue("paused", driver.waitFor(() -> driver.state() == 2));
        Dialog dialog = ((DialogFragment) player.getSupportFragmentManager()
                .findFragmentByTag("BasicPlaybackActivity.TAG_EXIT_CONFIRMATION")).getDialog();
        dialog.findViewById(R.id.btnResume).performClick();
        assertTrue("playing again", driver.waitFor(() -> driver.state() == 3));

        player.onBackPressed();
        // The second dialog is looked up without a waitFor, so the main looper is idled first to
        // let its fragment transaction commit.
        PlaybackDriver.idle();
        ((DialogFragment) player.getSupportFragmentManager()
                .findFragmentByTag("BasicPlaybackActivity.TAG_EXIT_CONFIRMATION")).getDialog().findViewById(R.id.btnStop).performClick();
        assertTrue(player.isFinishing());
        assertTrue("stopped", driver.waitFor(() -> driver.state() == 0));
        // Only one start is counted even though playback was resumed once, so resuming does not
        // record a new start.
        assertEquals(1, driver.repository.chronicle().summaryContentProgress().getStartedSingles());
    }
}

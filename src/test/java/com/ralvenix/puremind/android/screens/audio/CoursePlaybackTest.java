/*
 * Plays the first step of program 1 to its end through PlaybackDriver, then checks that the step's
 * chronicle is completed, the list items are in their expected states and the congratulation
 * fragment is shown.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.account.SyncState;
import app.audio.playback.presenters.MultiplePlaybackPresenter;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.content.ContentType;

import audio.playback.holders.MediaItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A course's first step plays to its end; the list and the congratulation follow. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlaybackTest {
    @Test
    public void firstStepPlaysThenCongratulates() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        ProgramModel course = driver.mapper().toProgramModel(driver.content.getProgramsMap().get(1), null, false);
        MultiplePlaybackActivity player = driver.open(course, MultiplePlaybackActivity.class);
        MultiplePlaybackPresenter presenter = (MultiplePlaybackPresenter) player.getPresenter();
        RecyclerView list = player.findViewById(R.id.recycler);
        // State 2 (paused) means the step is loaded and waits for the play tap.
        assertTrue(driver.playUntil(() -> driver.state() == 2));

        ((MediaItemHolder) list.findViewHolderForAdapterPosition(0)).stateView.performClick();
        assertTrue("played to its end", driver.playUntil(() -> driver.state() == 1));

        // Step id 101 belongs to program 1's first step, so its chronicle must be completed.
        assertTrue(driver.repository.chronicle().contentChronicle(ContentType.PROGRAM_STEP, 101).completed());
        assertTrue(presenter.getMediaItem(0) instanceof SyncState.LoadingState);
        assertTrue(presenter.getMediaItem(2) instanceof SyncState.SuccessState);
        assertNotNull(player.getSupportFragmentManager().findFragmentByTag("BasicPlaybackActivity.TAG_CONGRATULATION"));
    }
}

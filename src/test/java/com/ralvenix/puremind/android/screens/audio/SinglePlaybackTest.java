/*
 * Robolectric test that opens single 24, starts it and lets it reach the state the assertion calls
 * played to its end. It then reads the content chronicle, today's daily progress and the summary
 * from the repository.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A free single plays from its play button to its end and is recorded. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlaybackTest {
    @Test
    public void freeSinglePlaysToItsEndAndIsRecorded() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        SingleModel single = driver.mapper().findSingleModel(24, driver.content);
        SolePlaybackActivity player = driver.open(single, SolePlaybackActivity.class);
        assertTrue("prepared", driver.playUntil(() -> driver.state() == 2));

        player.findViewById(R.id.state).performClick();
        assertTrue(driver.waitFor(() -> driver.state() == 3));
        // Listening for 1000 ms before waiting for the end gives the daily duration check some
        // listening time to find.
        driver.listen(1000);
        assertTrue("played to its end", driver.playUntil(() -> driver.state() == 1));

        ContentChronicle chronicle = driver.repository.chronicle().contentChronicle(ContentType.SINGLE, 24);
        assertTrue(chronicle.completed());
        // dailyProgress is queried with the start of the day, so the current time is first
        // truncated by Dates.startOfDay.
        long today = app.util.Dates.startOfDay(System.currentTimeMillis());
        assertTrue(driver.repository.chronicle().dailyProgress(today).getDurationMillis() > 0);
        assertEquals(1, driver.repository.chronicle().summaryContentProgress().getCompletedSingles());
    }
}

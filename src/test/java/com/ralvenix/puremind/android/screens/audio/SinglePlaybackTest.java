package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: a free single plays from its play button to its end and is recorded. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlaybackTest {
    @Test
    public void freeSinglePlaysToItsEndAndIsRecorded() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        SingleModel single = driver.mapper().findSingleModel(24, driver.content);
        SolePlaybackActivity player = driver.open(single, SolePlaybackActivity.class);
        assertTrue("prepared", driver.playUntil(() -> driver.state() == 2));

        player.findViewById(R.id.state).performClick();
        long[] furthest = {0};
        assertTrue("played to its end", driver.playUntil(() -> {
            furthest[0] = Math.max(furthest[0], PlaybackDriver.presenter(player).currentItem.getPosition());
            return driver.state() == 1;
        }));

        assertTrue("position advanced: " + furthest[0], furthest[0] > 0);
        ContentChronicle chronicle = driver.repository.chronicle().contentChronicle(ContentType.SINGLE, 24);
        assertTrue(chronicle.completed());
        long today = app.util.Dates.startOfDay(System.currentTimeMillis());
        assertTrue(driver.repository.chronicle().dailyProgress(today).getDurationMillis() > 0);
        assertEquals(1, driver.repository.chronicle().summaryContentProgress().getCompletedSingles());
    }
}

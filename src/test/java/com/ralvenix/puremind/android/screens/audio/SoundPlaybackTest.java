/*
 * Robolectric test that builds a SoundModel for the first sound of the first sounds pack, plays it
 * in SolePlaybackActivity and waits until the presenter's current item is past 12 000 ms while
 * still in state 3. It then checks that a chronicle entry exists for that sound.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertTrue;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.dal.content.SoundsPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pack's free sound plays on past the end of its 10 s audio file (it loops for its timer). */
@RunWith(RobolectricTestRunner.class)
public class SoundPlaybackTest {
    @Test
    public void soundLoopsForItsTimer() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        SoundsPack pack = driver.content.getSoundsPacks().get(0);
        SoundModel sound = new SoundModel(pack.getSounds().get(0), pack, 0, null, true, null);
        SolePlaybackActivity player = driver.open(sound, SolePlaybackActivity.class);
        assertTrue(driver.playUntil(() -> driver.state() == 2));

        player.findViewById(R.id.state).performClick();
        assertTrue("past the 10 s file", driver.playUntil(
                () -> driver.state() == 3 && PlaybackDriver.presenter(player).currentItem.getPosition() > 12_000));
        assertTrue(driver.repository.chronicle().contentChronicle(ContentType.SOUND, pack.getSounds().get(0).getIdentifier()) != null);
    }
}

/*
 * Walks from the main screen's Sounds tab to a pack's track list, then into playback or the
 * paywall. MainScreenDriver starts the main screen and supplies the idle, tap and text helpers.
 * Each started activity is read from Robolectric's record, and the next screen is built from that
 * intent.
 */
package app.sounds.list;

import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.idle;
import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.tap;
import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallActivity;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.main.MainScreenDriver;
import com.ralvenix.puremind.android.screens.musiclist.MusicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Sounds tab lists the packs; a pack opens its track list, whose first sound is free and the others locked. */
@RunWith(RobolectricTestRunner.class)
public class SoundsTabTest {
    @Test
    public void packOpensTrackListAndFreeSoundStartsPlayback() throws Exception {
        MainActivity main = MainScreenDriver.start();
        // Switches the bottom navigation to the Sounds tab; the idle that follows lets the tab's
        // fragment load.
        main.findViewById(R.id.navigation_sounds).performClick();
        idle(main);
        SoundsFragment sounds = MainScreenDriver.fragment(main, SoundsFragment.class);
        // A non-null result means the Ocean pack is shown in the list.
        assertNotNull(text(sounds.getView(), "Ocean"));
        tap(sounds.getView(), "Rain");
        // Tapping the Rain pack must start the track list screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicListActivity.class.getName(), open.getComponent().getClassName());

        MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class, open).setup().get();
        idle(list);
        assertNotNull(text(list.getWindow().getDecorView(), "Thunder"));
        // Light rain is the free first sound, so tapping it starts the playback dispatch screen.
        tap(list.getWindow().getDecorView(), "Light rain");
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlaybackDispatchActivity.class.getName(), play.getComponent().getClassName());
        // Thunder is a locked sound, so the tap starts the paywall instead of playback.
        tap(list.getWindow().getDecorView(), "Thunder");
        assertEquals(PaywallActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}

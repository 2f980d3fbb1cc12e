/*
 * Opens the main screen through MainScreenDriver, switches to the Meditations tab and finds items
 * by their visible text. Each tap is checked through the next activity the Robolectric shadow
 * recorded: free items start PlaybackDispatchActivity and a locked one starts PaywallActivity.
 */
package app.audio.cards;

import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.idle;
import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.tap;
import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallActivity;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.main.MainScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Meditations tab lists programs and singles by group; free ones play, locked ones show the lock. */
@RunWith(RobolectricTestRunner.class)
public class MeditationsTabTest {
    @Test
    public void groupsListContentAndTapsPlayOrLock() throws Exception {
        MainActivity main = MainScreenDriver.start();
        main.findViewById(R.id.navigation_meditations).performClick();
        // Idling lets the tab switch finish, so the fragment and its view exist before they are
        // looked up.
        idle(main);
        View tab = MainScreenDriver.fragment(main, MeditationsFragment.class).getView();
        assertNotNull(text(tab, "Sleep"));
        assertNotNull(text(tab, "Better Sleep"));
        tap(tab, "Breathe");
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // activity started by the tap just before it.
        assertEquals(PlaybackDispatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(tab, "Basics");
        assertEquals(PlaybackDispatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(tab, "Deep Rest");
        assertEquals(PaywallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Starts the main screen through MainScreenDriver and accepts the start-session dialog shown at
 * launch, then uses the For You tab: a free program starts playback and a locked sound opens the
 * paywall. Playback starts go through a dispatch activity, so played unwraps the original intent
 * to check the source screen and the content.
 */
package app.ui.audio;

import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.tap;
import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.ui.Screen;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallActivity;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.main.MainScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** For You offers the first program in the start-session dialog, lists programs and sessions, and locks paid ones. */
@RunWith(RobolectricTestRunner.class)
public class ForYouTabTest {
    @Test
    public void startSessionDialogAndListedItemsStartPlaybackOrLock() throws Exception {
        MainActivity main = MainScreenDriver.start();
        // The latest dialog is the start-session offer; its OK button starts the first program,
        // "Basics".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent started = played(main);
        // The source screen travels as an enum ordinal; the -1 default makes a missing extra fail.
        assertEquals(Screen.START_SESSION.ordinal(), started.getIntExtra("sourceScreenOrdinal", -1));
        assertEquals("Basics", ((ContentModel) started.getParcelableExtra("contentModel")).getTitle());

        View tab = MainScreenDriver.fragment(main, ForYouFragment.class).getView();
        // This only checks that the sound is listed; it is not tapped.
        assertNotNull(text(tab, "Thunder"));
        tap(tab, "Better Sleep");
        assertEquals(Screen.FOR_YOU.ordinal(), played(main).getIntExtra("sourceScreenOrdinal", -1));
        tap(tab, "Light rain"); // sounds here need a subscription
        // getNextStartedActivity takes started intents in order, and played already took the one
        // from the previous tap, so this reads the activity the latest tap started.
        assertEquals(PaywallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The session a tap started, through PlaybackDispatchActivity. */
    private static Intent played(MainActivity main) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // start; the session intent is nested inside it as the "originalIntent" parcelable.
        return shadowOf(main).getNextStartedActivity().getParcelableExtra("originalIntent");
    }
}

/*
 * Connects Google Fit from the in-app prompt and from the Settings switch, then checks what
 * FitManager logs as Fit sessions. Sign-in is completed by saving a test account as the default
 * Google sign-in account and delivering RESULT_OK to the activity that waits for the result. An
 * account has Fit access only when it is created with the implied scopes of FitManager.fitOptions.
 * Playback runs on services started through AudioServiceHost. The helpers playUntil, startStep and
 * waitFor advance the main looper between short real sleeps, so posted work and player progress
 * can go on while the test polls. Logged sessions are read back from SessionsClient for each
 * account.
 */
package app.fit;

import static com.ralvenix.puremind.android.screens.main.MainScreenDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.account.ContentModelMapper;
import app.audio.cards.MeditationsFragment;
import app.dialog.GoogleFitDialogFragment;
import app.ui.Screen;
import app.ui.audio.ForYouFragment;

import audio.playback.holders.MediaItemHolder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.SessionsClient;
import com.google.android.gms.fitness.data.Session;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.audio.AudioService;
import com.ralvenix.puremind.android.audio.AudioServiceHost;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.reminders.ReminderSwitchTest;
import com.ralvenix.puremind.android.screens.audio.MultiplePlaybackActivity;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;
import com.ralvenix.puremind.android.screens.audio.SolePlaybackActivity;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.main.MainScreenDriver;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Google Fit connected from its prompt or Settings, then a finished meditation logged as a session. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitTest {
    @Test
    public void connectedFromThePromptThenAFinishedMeditationIsLogged() throws Exception {
        MainActivity activity = MainScreenDriver.start();
        Application app = activity.getApplication();
        Repository repository = new Repository(new RealmProvider().provide());
        // The prompt is expected only after two steps were played, so a For You item and a
        // Meditations item both go through startStep before the prompt is looked up.
        tap(MainScreenDriver.fragment(activity, ForYouFragment.class).getView(), "Better Sleep");
        startStep(activity);
        activity.findViewById(R.id.navigation_meditations).performClick();
        MainScreenDriver.idle(activity);
        tap(MainScreenDriver.fragment(activity, MeditationsFragment.class).getView(), "Basics");
        startStep(activity);
        GoogleFitDialogFragment prompt = (GoogleFitDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BaseDisturbingActivity.TAG_GOOGLE_FIT");
        assertNotNull("Google Fit prompt after two started steps", prompt);
        // The prompt's OK button starts the Google sign-in for a result, which the next line takes
        // from the shadow.
        prompt.getDialog().findViewById(R.id.btnOk).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The account carries the implied scopes of fitOptions, so it counts as having Fit access.
        GoogleSignInAccount account = GoogleSignInAccount.createForTest("7", "ann@example.com", "Ann",
                FitManager.fitOptions.getImpliedScopes().toArray(new Scope[0]));
        // Saving the account before delivering the result lets the activity find a signed-in
        // account when it handles RESULT_OK.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(account, null);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        // Handling the result is what writes the connected flag into the user config.
        assertTrue(repository.user().config().getConnectedToGoogleFit());

        // A new service is started for this player, as startStep does for each course.
        AudioService service = AudioServiceHost.start(app);
        // Single 24 of the English content is dispatched from the Meditations screen, and the
        // player is built from the intent the dispatcher starts.
        Robolectric.buildActivity(PlaybackDispatchActivity.class, PlaybackDispatchActivity.createIntent(app,
                new ContentModelMapper(repository).findSingleModel(24, repository.config().contentConfig("en")), Screen.MEDITATIONS)).setup();
        SolePlaybackActivity player = Robolectric.buildActivity(SolePlaybackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The test waits for the state the trailing comment names before pressing the state view,
        // otherwise the click could reach a player that is not ready.
        playUntil(service, 2); // prepared
        player.findViewById(R.id.state).performClick();
        playUntil(service, 1); // played to its end
        // One finished single must give exactly one session, named after the single, whose start
        // time is before its end time.
        List<Session> sessions = SessionsClient.getInsertedSessions(app, account);
        assertEquals(1, sessions.size());
        assertEquals("Getting Started", sessions.get(0).getName());
        assertTrue(sessions.get(0).getStartTime(TimeUnit.MILLISECONDS) < sessions.get(0).getEndTime(TimeUnit.MILLISECONDS));
        repository.close();
    }

    @Test
    public void nothingIsLoggedWithoutFitAccessOrForAnEmptyInterval() throws Exception {
        Application app = TestApp.start();
        // This account is created without the Fit scopes, so logging an activity for it must
        // insert no session.
        GoogleSignInAccount signedIn = GoogleSignInAccount.createForTest("8", "bob@example.com", "Bob");
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(signedIn, null);
        FitManager.instance.logActivity(app, "Calm", 1_000L, 61_000L);
        assertTrue(SessionsClient.getInsertedSessions(app, signedIn).isEmpty());
        GoogleSignInAccount granted = GoogleSignInAccount.createForTest("9", "cy@example.com", "Cy",
                FitManager.fitOptions.getImpliedScopes().toArray(new Scope[0]));
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(granted, null);
        // With access granted, an interval whose start equals its end must still insert nothing.
        FitManager.instance.logActivity(app, "Calm", 61_000L, 61_000L);
        assertTrue(SessionsClient.getInsertedSessions(app, granted).isEmpty());
    }

    @Test
    public void settingsRowConnectsGoogleFitAndDisconnectsIt() throws Exception {
        Application app = TestApp.start();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling lets the Settings list be laid out so the switch row can be found and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ReminderSwitchTest.tapSwitch(settings, R.string.settings_connect_google_fit);
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(GoogleSignInAccount.createForTest("7", "ann@example.com",
                "Ann", FitManager.fitOptions.getImpliedScopes().toArray(new Scope[0])), null);
        // The result goes back with the same sign-in intent the switch started, after the account
        // with Fit scopes is saved.
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, null);
        Repository repository = new Repository(new RealmProvider().provide());
        // The test polls rather than asserting once, because the flag may be written only after
        // the result is handled.
        waitFor(() -> repository.user().config().getConnectedToGoogleFit());
        // Tapping the same switch again disconnects Google Fit, and the flag must turn false.
        ReminderSwitchTest.tapSwitch(settings, R.string.settings_connect_google_fit);
        waitFor(() -> !repository.user().config().getConnectedToGoogleFit());
        assertFalse(FitManager.instance.hasPermissions(app)); // access revoked
        repository.close();
    }

    /**
     * Plays the first step of the course a tab started for result 45 (with a service of its own, as
     * the last player's unbinding ended the one before), then goes back to the main screen with the result.
     */
    static void startStep(MainActivity main) throws Exception {
        AudioService service = AudioServiceHost.start(main.getApplication());
        // The tab started an intent for a result; its "originalIntent" extra holds the intent the
        // player activity is built from.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<MultiplePlaybackActivity> player = Robolectric.buildActivity(MultiplePlaybackActivity.class,
                started.getParcelableExtra("originalIntent")).setup();
        playUntil(service, 2); // prepared
        RecyclerView steps = player.get().findViewById(R.id.recycler);
        ((MediaItemHolder) steps.findViewHolderForAdapterPosition(0)).stateView.performClick();
        playUntil(service, 1); // played to its end
        // The player is paused, stopped and destroyed before the result goes back to the main
        // screen.
        player.pause().stop().destroy();
        // Delivering RESULT_OK with the started intent lets the main screen handle the end of the
        // step.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        MainScreenDriver.idle(main);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds, each sleeping 20 ms of real time and advancing the looper by 100 ms,
        // about ten seconds of looper time; the assertion after the loop fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets up to 20 s of player time pass until the session reaches the playback state. */
    static void playUntil(AudioService service, int state) throws InterruptedException {
        // 200 rounds of 100 ms of looper time give the 20 s limit; the assertion after the loop
        // reports the state actually reached.
        for (int i = 0; i < 200 && service.session.getController().getPlaybackState().getState() != state; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(state, service.session.getController().getPlaybackState().getState());
    }
}

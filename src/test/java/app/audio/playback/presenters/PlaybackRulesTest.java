/*
 * Checks two rules used by playback. ChronicleSavePolicy.shouldSaveChronicle decides from the
 * model, the screen and the played milliseconds whether leaving should save a chronicle, and
 * StepUnlockEvaluator turns the start times of a course's steps and a subscription flag into a
 * SyncState and a last unlocked index. The first test needs stored content, so it runs
 * ContentUpdateTask before building models from it.
 */
package app.audio.playback.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.account.ChronicleManager;
import app.account.StepUnlockEvaluator;
import app.account.SyncState;
import app.attribution.ContentUpdateTask;
import app.ui.Screen;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ContentConfig;
import com.ralvenix.puremind.android.dal.content.SoundsPack;
import com.ralvenix.puremind.android.screens.audio.SingleModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules playback rests on: when leaving asks for the survey, and which course steps unlock. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRulesTest {
    @Test
    public void surveyOnlyAfterTwentySecondsOfAnUnfinishedSession() throws Exception {
        TestApp.start();
        new ContentUpdateTask().execute();
        Repository repository = new Repository(new RealmProvider().provide());
        ContentConfig content = repository.config().contentConfig("en");
        ChronicleManager chronicles = new ChronicleManager(repository);
        SingleModel single = new app.account.ContentModelMapper(repository).findSingleModel(11, content);
        SoundsPack pack = content.getSoundsPacks().get(0);
        // A sound model is built from the first sound of the first sound pack, to show that sounds
        // are exempt from the rule.
        SoundModel sound = new SoundModel(pack.getSounds().get(0), pack, 0, null, true, null);
        ChronicleSavePolicy policy = new ChronicleSavePolicy(chronicles, Screen.MEDITATIONS);

        // The boundary lies between these two calls: 20 000 ms gives false and 20 001 ms gives
        // true, so the session must be longer than twenty seconds.
        assertFalse(policy.shouldSaveChronicle(single, 20_000));
        assertTrue(policy.shouldSaveChronicle(single, 20_001));
        assertFalse("sounds never ask", policy.shouldSaveChronicle(sound, 60_000));
        // The same single and duration from the START_SESSION screen gives false, so the screen
        // passed to the policy matters.
        assertFalse(new ChronicleSavePolicy(chronicles, Screen.START_SESSION).shouldSaveChronicle(single, 60_000));
        // The policy shares this ChronicleManager, so recording completion here changes its next
        // answer.
        chronicles.markCompleted(single.getEntity(), System.currentTimeMillis());
        assertFalse("a finished single does not ask", policy.shouldSaveChronicle(single, 60_000));
    }

    @Test
    public void laterStepsNeedASubscriptionAndADayAfterThePreviousStep() {
        StepUnlockEvaluator steps = new StepUnlockEvaluator();
        long now = System.currentTimeMillis();
        // Each array holds one start time per step, with null for steps not started; here only the
        // first step has started.
        Long[] startedToday = {now, null, null};
        Long[] startedTwoDaysAgo = {now - TimeUnit.DAYS.toMillis(2), null, null};

        // In these assertions LoadingState is what an open step gets, SuccessState the lock
        // without a subscription and ErrorState the one-day wait.
        assertEquals(SyncState.LoadingState.INSTANCE, steps.stepStatus(0, startedToday, false));
        assertEquals("locked without a subscription", SyncState.SuccessState.INSTANCE, steps.stepStatus(1, startedTwoDaysAgo, false));
        assertEquals("wait a day", SyncState.ErrorState.INSTANCE, steps.stepStatus(1, startedToday, true));
        assertEquals(SyncState.LoadingState.INSTANCE, steps.stepStatus(1, startedTwoDaysAgo, true));
        // With the first step started two days ago, the last unlocked index is 0 without a
        // subscription and 1 with one.
        assertEquals(0, steps.lastUnlockedIndex(startedTwoDaysAgo, false));
        assertEquals(1, steps.lastUnlockedIndex(startedTwoDaysAgo, true));
    }
}

/*
 * Runs the first-run tutor under Robolectric against the app's local backend, with the app started
 * by TestApp.start() in each test. acceptWelcome checks the drawn variant, resets the tutor step
 * and builds SimpleTutorActivity. It then presses Continue on page 0 and polls until the backend's
 * GDPR record and MoPub both show consent. The second test carries on from page 1: it picks a
 * goal, waits for page 2, checks the stored goal and theme, and follows the paywall's "Not now"
 * link to MainActivity. Persisted results are read back through a new Repository each time.
 */
package com.ralvenix.puremind.android.screens.tutor.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.account.SetTutorStep;
import app.account.ThemeResolver;
import app.backend.BackendServer;
import app.goal.grid.GoalGridFragment;
import app.network.AuthApi;
import app.network.AuthApiHolder;
import app.onboarding.welcome.SinglePageWelcomeFragment;
import app.view.ids.ViewIds;

import com.mopub.common.MoPub;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.splash.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run onboarding in the variant drawn at start, from the welcome page through the paywall to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Polls at most 200 times. Each round advances the main looper by 100 ms of fake time and also
     * sleeps 100 ms of real time, so background work can finish. A condition that never holds
     * therefore fails after about 200 × 100 ms = 20 s.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Any RuntimeException counts as "not yet", so await keeps polling. Examples are no running
     * server (runningState() gives null), no record yet, or no GDPR_compliance key.
     */
    private static boolean consentStored() {
        try {
            AuthApi api = AuthApiHolder.authApi;
            return "true".equals(BackendServer.runningState().gdprOf(api.authToken(), api.userId()).get("GDPR_compliance").getAsString());
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /** The onboarding page at a position of the tutor's pager. */
    private static Fragment page(SimpleTutorActivity activity, int position) {
        // FragmentPagerAdapter tags its pages as "android:switcher:<pager id>:<position>". A page
        // that has not been created yet gives null.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.content + ":" + position);
    }

    /**
     * The start drew the single-page variant; Continue on its welcome page accepts terms and
     * privacy: the consent reaches the backend and the ads SDK, and the goal grid shows.
     */
    private static SimpleTutorActivity acceptWelcome(Application app) throws InterruptedException {
        Repository repository = new Repository(new RealmProvider().provide());
        // Fails at once if setup drew another onboarding variant, instead of driving the wrong
        // flow.
        assertEquals("Onboarding_singlePage", repository.config().abTestFor("Onboarding").getVariant());
        // Stored before the activity is built so that the tutor opens on the welcome page, as
        // checked just below.
        repository.user().changeUserConfig(new SetTutorStep(0));
        SimpleTutorActivity activity = Robolectric.buildActivity(SimpleTutorActivity.class).setup().get();
        // Runs the posted work that attaches the pager's fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.content);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(activity, 0) instanceof SinglePageWelcomeFragment);
        page(activity, 0).getView().findViewById(ViewIds.btnContinue).performClick();
        // The backend record is checked first and the ads SDK's consent second. Both must hold
        // before the pager is expected on page 1.
        await(OnboardingTest::consentStored);
        await(() -> MoPub.getPersonalInformationManager().canCollectPersonalInformation());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page(activity, 1) instanceof GoalGridFragment);
        return activity;
    }

    @Test
    public void acceptingTheWelcomeStoresConsentAndShowsGoals() throws Exception {
        Application app = TestApp.start();
        acceptWelcome(app);
        // Reads the persisted user config through a new Repository, not through the activity.
        assertTrue(new Repository(new RealmProvider().provide()).user().config().tutorPassedWelcome());
    }

    @Test
    public void choosingAGoalSavesItThemesThePaywallAndEndsOnMain() throws Exception {
        Application app = TestApp.start();
        SimpleTutorActivity activity = acceptWelcome(app);
        View goals = page(activity, 1).getView();
        RecyclerView grid = goals.findViewById(ViewIds.recycler);
        // Takes the second laid-out cell. The title check guards against a reordered grid silently
        // choosing another goal.
        View anxiety = grid.getChildAt(1);
        assertEquals(app.getString(R.string.new_goals_anxiety), ((TextView) anxiety.findViewById(ViewIds.goalTitle)).getText().toString());
        TestApp.tap(grid, anxiety);
        goals.findViewById(ViewIds.btnContinue).performClick();
        ViewPager pager = activity.findViewById(R.id.content);
        // Page 2 is the paywall. The goal must be saved by the time the pager gets there, as the
        // next asserts require.
        await(() -> pager.getCurrentItem() == 2);
        Repository repository = new Repository(new RealmProvider().provide());
        assertEquals(Goal.ANXIETY.getCode(), repository.user().condition().getGoalCode());
        // The theme follows from the saved anxiety goal.
        assertEquals(R.style.AppTheme_Blue_Extended, new ThemeResolver(repository).themeResIdForUser());

        WebView browser = activity.findViewById(R.id.browser);
        // Waits until the paywall HTML has been handed to loadDataWithBaseURL, which the shadow
        // records.
        await(() -> shadowOf(browser).getLastLoadDataWithBaseURL() != null);
        // The shadow WebView runs no page loads, so the client's page-finished handling is
        // triggered by hand.
        browser.getWebViewClient().onPageFinished(browser, "about:blank");
        // Captures the href of the anchor whose text is exactly "Not now" from the loaded HTML.
        Matcher notNow = Pattern.compile("href=\"([^\"]*)\">Not now<").matcher(shadowOf(browser).getLastLoadDataWithBaseURL().data);
        assertTrue(notNow.find());
        // Follows that link as a tap would. The idle() call then runs the work it posts, including
        // starting the next activity.
        browser.getWebViewClient().shouldOverrideUrlLoading(browser, notNow.group(1));
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(repository.user().config().tutorCompleted());

        // A new launch after the completed tutor must also go straight to MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

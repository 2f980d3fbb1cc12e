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

import androidx.viewpager.widget.ViewPager;

import app.account.SetTutorStep;
import app.account.ThemeResolver;
import app.backend.BackendServer;
import app.network.AuthApi;
import app.network.AuthApiHolder;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.splash.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J02 and J03: the first-run onboarding pager, from the welcome page to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean consentStored() {
        try {
            AuthApi api = AuthApiHolder.authApi;
            return "true".equals(BackendServer.runningState().gdprOf(api.authToken(), api.userId()).get("GDPR_compliance").getAsString());
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /** Continue on the welcome page accepts terms and privacy: the consent reaches the backend and the goal page shows. */
    private static SimpleTutorActivity acceptWelcome(Application app) throws InterruptedException {
        new Repository(new RealmProvider().provide()).user().changeUserConfig(new SetTutorStep(0));
        SimpleTutorActivity activity = Robolectric.buildActivity(SimpleTutorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.content);
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(ViewIds.btnContinue).performClick();
        await(OnboardingTest::consentStored);
        assertEquals(1, pager.getCurrentItem());
        return activity;
    }

    @Test
    public void acceptingTheWelcomeStoresConsentAndShowsGoals() throws Exception {
        Application app = TestApp.start();
        acceptWelcome(app);
        assertTrue(new Repository(new RealmProvider().provide()).user().config().tutorPassedWelcome());
    }

    @Test
    public void choosingAGoalSavesItThemesThePaywallAndEndsOnMain() throws Exception {
        Application app = TestApp.start();
        SimpleTutorActivity activity = acceptWelcome(app);
        ViewPager goals = activity.findViewById(ViewIds.pager);
        View sleep = goals.getChildAt(0);
        assertEquals(app.getString(Goal.SLEEP.getTitleResId()), ((TextView) sleep.findViewById(ViewIds.goalTitle)).getText().toString());
        sleep.findViewById(ViewIds.selectGoal).performClick();
        ViewPager pager = activity.findViewById(R.id.content);
        await(() -> pager.getCurrentItem() == 2);
        Repository repository = new Repository(new RealmProvider().provide());
        assertEquals(Goal.SLEEP.getCode(), repository.user().condition().getGoalCode());
        assertEquals(R.style.AppTheme_Violet_Extended, new ThemeResolver(repository).themeResIdForUser());

        WebView browser = activity.findViewById(R.id.browser);
        await(() -> shadowOf(browser).getLastLoadDataWithBaseURL() != null);
        browser.getWebViewClient().onPageFinished(browser, "about:blank");
        browser.getWebViewClient().shouldOverrideUrlLoading(browser, "verv://close_ad");
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(repository.user().config().tutorCompleted());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric test that runs three steps on the same app. First, SplashActivity on a fresh install
 * must start SimpleTutorActivity. Then, once the tutor is marked completed and GDPR consent is
 * stored and published, a second SplashActivity must start MainActivity. Finally, that
 * MainActivity is built from the captured intent and each bottom-navigation item is clicked in
 * turn. For each tab the test checks the fragment shown in the pager and the screen the activity
 * reports, and on the profile tab it also checks that the settings button opens SettingsActivity.
 */
package com.ralvenix.puremind.android.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.audio.cards.MeditationsFragment;
import app.core.context.BooleanStore;
import app.profile.ProfileFragment;
import app.sounds.list.SoundsFragment;
import app.tutor.MarkTutorCompleted;
import app.ui.Screen;
import app.ui.audio.ForYouFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.GdprCompliance;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;
import com.ralvenix.puremind.android.screens.tutor.simple.SimpleTutorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes a fresh install to onboarding and a returning user to the main screen, whose tabs each show their page. */
@RunWith(RobolectricTestRunner.class)
public class SplashRouteTest {
    @Test
    public void freshInstallGoesToOnboardingThenCompletedTutorToMainScreen() throws Exception {
        Application app = TestApp.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling lets the splash finish its queued routing work before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SimpleTutorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Repository repository = new Repository(new RealmProvider().provide());
        repository.user().changeUserConfig(MarkTutorCompleted.INSTANCE);
        GdprCompliance consent = new GdprCompliance(true);
        consent.setStatus(true);
        repository.account().replaceGdprCompliance(consent, true);
        BooleanStore.setValue(true); // published as the consent screen does
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, and the tutor intent was already
        // taken above, so this is the start made by the second splash.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, activity.isFinishing());

        // Each tab of the bottom navigation shows its own page and records its own screen.
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The three arrays are index-aligned: position i holds the navigation item, the fragment
        // class and the Screen value expected for that tab.
        int[] items = {R.id.navigation_meditations, R.id.navigation_sounds, R.id.navigation_profile, R.id.navigation_for_you};
        Class<?>[] pages = {MeditationsFragment.class, SoundsFragment.class, ProfileFragment.class, ForYouFragment.class};
        Screen[] screens = {Screen.MEDITATIONS, Screen.SOUNDS, Screen.PROFILE, Screen.FOR_YOU};
        for (int i = 0; i < items.length; i++) {
            navigation.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The pager's fragments are tagged android:switcher:<pager id>:<position>, so the
            // pager's current item picks the page now shown.
            Fragment page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
            assertEquals(pages[i], page.getClass());
            assertEquals(screens[i], activity.getScreen());
            if (screens[i] == Screen.PROFILE) {
                // On the profile tab the settings button is clicked, and the resulting start is
                // read from the application shadow.
                page.getView().findViewById(R.id.btnSettings).performClick();
                assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}

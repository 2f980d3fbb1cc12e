package com.ralvenix.puremind.android.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.core.context.BooleanStore;
import app.tutor.MarkTutorCompleted;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.GdprCompliance;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.tutor.simple.SimpleTutorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J01: the launcher routes a fresh install to onboarding and a returning user to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashRouteTest {
    @Test
    public void freshInstallGoesToOnboardingThenCompletedTutorToMainScreen() throws Exception {
        Application app = TestApp.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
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
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().size());
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(false, activity.isFinishing());
    }
}

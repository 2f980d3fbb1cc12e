/*
 * Withdraws GDPR consent from data management and checks that the next app start sends the user
 * back to onboarding. The test marks the tutorial completed and consent given, then walks from
 * settings through the data screen's consent switch and alert to the deletion screen. It then
 * writes a withdrawn consent record into the running backend server and lets the app leave and
 * re-enter the foreground. The helper next waits for an activity start, removes it from the queue
 * and checks its class; withText finds a view by its exact text.
 */
package app.ui.datamanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import app.account.GdprComplianceManager;
import app.account.SetTutorStep;
import app.backend.BackendServer;
import app.core.context.AppInfoProvider;
import app.settings.SettingsTest;
import app.view.ids.ViewIds;

import com.google.gson.JsonObject;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.TutorStep;
import com.ralvenix.puremind.android.screens.datamanagment.DataManagementActivity;
import com.ralvenix.puremind.android.screens.datamanagment.gdpr.DeleteDataActivity;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;
import com.ralvenix.puremind.android.screens.splash.SplashActivity;
import com.ralvenix.puremind.android.screens.tutor.simple.SimpleTutorActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Data management and withdrawing consent; the next start shows onboarding. */
@RunWith(RobolectricTestRunner.class)
public class DataManagementTest {

    public static Intent next(Activity activity, Class<?> expected) {
        // waitFor keeps idling until a start is queued, since the start may come from background
        // work; peek leaves the intent in the queue for the get below.
        SettingsTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings, so views whose full text differs
        // are dropped. The cast expects every match to be a TextView, and get(0) throws if no view
        // matches exactly.
        found.removeIf(view -> !text.equals(((TextView) view).getText().toString()));
        return found.get(0);
    }

    @Test
    public void withdrawingConsentGoesToSupportAndTheNextStartToOnboarding() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        repository.user().changeUserConfig(new SetTutorStep(TutorStep.COMPLETED));
        GdprComplianceManager gdpr = new GdprComplianceManager(repository);
        gdpr.setGdprCompliance2(true, gdpr.getGdprCompliance()).subscribe();
        // The save completes asynchronously, so the status is polled until consent reads as given.
        SettingsTest.waitFor(() -> Boolean.TRUE.equals(gdpr.getGdprCompliance().getStatus()));

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // With consent given and the tutorial completed, settings opens and stays open before any
        // withdrawal.
        assertFalse(settings.get().isFinishing());
        SettingsTest.row(settings.get(), "Manage my data").performClick();
        ActivityController<DataManagementActivity> data = Robolectric.buildActivity(DataManagementActivity.class,
                next(settings.get(), DataManagementActivity.class)).setup();
        SwitchCompat consent = data.get().findViewById(ViewIds.switcher);
        consent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch still reads checked after the tap, because the tap shows the alert first
        // instead of changing consent at once.
        assertTrue(consent.isChecked());
        // The alert is found by the fragment tag the data screen shows it under.
        DialogFragment alert = (DialogFragment) data.get().getSupportFragmentManager().findFragmentByTag("DataManagementFragment.GDPR_ALERT");
        withText(alert.getDialog().getWindow().getDecorView(), "Contact support").performClick();
        next(data.get(), DeleteDataActivity.class);

        // Support deletes the data: the backend no longer holds this device's consent.
        JsonObject withdrawn = new JsonObject();
        withdrawn.addProperty("GDPR_compliance", "false");
        // The timestamp is in seconds, so the milliseconds are divided by 1000.
        withdrawn.addProperty("timestamp", System.currentTimeMillis() / 1000);
        AppInfoProvider app = new AppInfoProvider();
        // The record is keyed by the package name and device id that AppInfoProvider reports for
        // this app.
        BackendServer.runningState().saveGdpr(app.getPackageName(), app.getDeviceId(), withdrawn);

        // The next start: the app leaves the foreground, then comes back.
        data.pause().stop();
        settings.pause().stop();
        // Pausing and stopping both activities sends the app to the background; idling 2 s of
        // looper time lets delayed work tied to that run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The new settings screen goes straight to the splash screen now that consent is
        // withdrawn.
        Intent splash = next(again, SplashActivity.class);
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(clearTask, splash.getFlags() & clearTask);
        Activity start = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // From the splash screen the start continues to the simple tutorial, which is the
        // onboarding.
        next(start, SimpleTutorActivity.class);
        repository.close();
    }
}

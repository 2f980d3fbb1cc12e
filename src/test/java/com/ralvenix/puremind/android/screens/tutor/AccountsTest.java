/*
 * Robolectric tests of FloatingTutorActivity's account flows against the running test backend.
 * They cover email sign-up and log-in with their alerts and field errors, the password-reset link,
 * Google and Facebook sign-in, offline log-in, and log-out from Settings. Each test first calls
 * start() to clear the account and reset the tutor step, then opens the activity through openEmail
 * or signInWith and fills forms with submit. It then polls with await until the activity finishes
 * and the stored profile matches, or until an alert fragment appears. Email addresses come from
 * newEmail, so accounts created on the shared backend by different tests do not clash.
 */
package com.ralvenix.puremind.android.screens.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.account.SetTutorStep;
import app.backend.BackendServer;
import app.settings.SettingsTest;
import app.view.ids.ViewIds;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The account screens of the tutor (FloatingTutorActivity, as Settings opens it) and log-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Polls up to 600 times. Each round runs 100 ms of main-looper time and then sleeps 100 ms of
     * real time so background work can progress. After about 60 s of real waiting it asserts done
     * one last time.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * nanoTime makes each address distinct, since sign-ups stay on the backend and
     * alreadyRegisteredEmailShowsTheAlert shows that a repeated email is refused.
     */
    static String newEmail() {
        return "user" + System.nanoTime() + "@example.com";
    }

    /** A fresh install (a test class shares the app's store): no profile, tutor not begun. */
    static Application start() throws Exception {
        Application app = TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        // Logging out clears the account a previous test in this class left, and step 0 puts the
        // tutor back at its beginning.
        repository.account().logout();
        repository.user().changeUserConfig(new SetTutorStep(0));
        return app;
    }

    static ProfileInfo savedProfile() {
        return new Repository(new RealmProvider().provide()).account().profileInfo();
    }

    /**
     * Counts ProfileInfo rows directly in the store, which lets tests show that an old profile was
     * replaced instead of kept next to the new one.
     */
    static long savedProfiles() {
        return new RealmProvider().provide().where(ProfileInfo.class).count();
    }

    /** Fills the open form (the login form has no name: null) and submits it. */
    static void submit(FloatingTutorActivity activity, String email, String name, String password) {
        ((EditText) activity.findViewById(ViewIds.email)).setText(email);
        // The login form has no name field, so a null name skips it.
        if (name != null) {
            ((EditText) activity.findViewById(ViewIds.name)).setText(name);
        }
        ((EditText) activity.findViewById(ViewIds.password)).setText(password);
        activity.findViewById(ViewIds.next).performClick();
    }

    /** The intro's email button opens sign-up, whose login link opens the login form. */
    static FloatingTutorActivity openEmail(boolean login) {
        FloatingTutorActivity activity = Robolectric.buildActivity(FloatingTutorActivity.class).setup().get();
        activity.findViewById(ViewIds.email).performClick();
        // Idling commits the switch to the sign-up form before its fields or its login link are
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        if (login) {
            activity.findViewById(ViewIds.login).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Waits for the dialog fragment with the given tag and returns the text of its description
     * view, so tests can compare an alert with a string resource.
     */
    static String alertText(FloatingTutorActivity activity, String tag) throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) alert.getDialog().findViewById(ViewIds.description)).getText().toString();
    }

    @Test
    public void signUpWithEmailSavesTheProfile() throws Exception {
        start();
        // A profile edited before log-in is replaced by the account's, not kept beside it.
        new Repository(new RealmProvider().provide()).account().changeProfileInfo(p -> { p.setName("Guest"); return kotlin.Unit.INSTANCE; });
        FloatingTutorActivity activity = openEmail(false);
        String email = newEmail();
        submit(activity, email, "Ann", "secret1");
        // Both conditions are awaited together, so the test goes on only when the activity has
        // closed and the stored name is the submitted one.
        await(() -> activity.isFinishing() && "Ann".equals(savedProfile().getName()));
        // A count of 1 is the check for the replacement described above.
        assertEquals(1, savedProfiles());
        BackendServer.runningState().logIn("other-device", email, "secret1");
    }

    @Test
    public void logInLoadsTheProfile() throws Exception {
        start();
        String email = newEmail();
        // The account is created directly on the backend under another device id, so the app only
        // logs in and does not sign up itself.
        BackendServer.runningState().signUp("other-device", email, "secret1", "Bob");
        FloatingTutorActivity activity = openEmail(true);
        submit(activity, email, null, "secret1");
        await(() -> activity.isFinishing() && "Bob".equals(savedProfile().getName()));
    }

    @Test
    public void wrongPasswordShowsTheAlert() throws Exception {
        start();
        String email = newEmail();
        BackendServer.runningState().signUp("other-device", email, "secret1", "Bob");
        FloatingTutorActivity activity = openEmail(true);
        submit(activity, email, null, "wrong-one");
        assertEquals(activity.getString(R.string.log_in_error_incorrect_password), alertText(activity, "LoginPresenter.ERROR"));
        // The failed log-in leaves the activity open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void alreadyRegisteredEmailShowsTheAlert() throws Exception {
        start();
        String email = newEmail();
        BackendServer.runningState().signUp("other-device", email, "secret1", "Bob");
        FloatingTutorActivity activity = openEmail(false);
        submit(activity, email, "Ann", "secret2");
        assertEquals(activity.getString(R.string.sign_up_error_already_registered), alertText(activity, "SignUpPresenter.ERROR"));
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        start();
        FloatingTutorActivity activity = openEmail(true);
        // The forgot link is on the login form, so openEmail(true) has to run first.
        activity.findViewById(ViewIds.forgot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the path at the end of the opened URL is checked, not its host.
        assertTrue(page.getDataString().endsWith("/reset_password_request"));
    }

    /** The intro's button starts the provider's sign-in for a result; the result comes back OK. */
    static FloatingTutorActivity signInWith(int button) {
        FloatingTutorActivity activity = Robolectric.buildActivity(FloatingTutorActivity.class).setup().get();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is the provider's sign-in request. Answering it with RESULT_OK and no
        // data leaves the outcome to what each test prepared beforehand: the Google storage or the
        // Facebook access token.
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void googleAccountSignsUpAndLoadsTheProfile() throws Exception {
        signUpWithGoogle(start());
    }

    /** Signs up with a new Google account; the stored profile has the account's email. */
    static void signUpWithGoogle(Application app) throws Exception {
        String email = newEmail();
        // The stored default Google account is what the OK result signs in with;
        // googleWithoutAnAccountShowsTheGoogleError runs the same flow without it.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.createForTest("g" + System.nanoTime(), email, "Gail"), GoogleSignInOptions.DEFAULT_SIGN_IN);
        FloatingTutorActivity activity = signInWith(ViewIds.google);
        await(() -> activity.isFinishing() && savedProfile().getEmails().contains(email));
        BackendServer.runningState().logInGoogle("other-device", email);
    }

    @Test
    public void googleWithoutAnAccountShowsTheGoogleError() throws Exception {
        start();
        FloatingTutorActivity activity = signInWith(ViewIds.google);
        assertEquals(activity.getString(R.string.google_login_error_cannot_access_google_account),
                alertText(activity, "IntroPresenter.GOOGLE_AUTH_ERROR"));
    }

    @Test
    public void facebookAccountSignsUpWithItsGraphProfile() throws Exception {
        start();
        String email = newEmail();
        String user = "fb" + System.nanoTime();
        // The access token and the registered graph user share one user id, so the graph profile
        // answered for this token carries the new email.
        AccessToken.setCurrentAccessToken(new AccessToken("token-" + user, "app", user,
                Arrays.asList("email", "public_profile"), null, null, null, null, null, null));
        GraphRequest.registerTestUser(user, new JSONObject().put("email", email).put("first_name", "Fay").put("last_name", "Lee"));
        FloatingTutorActivity activity = signInWith(ViewIds.fb);
        await(() -> activity.isFinishing() && savedProfile().getEmails().contains(email));
    }

    /**
     * A Google user logs out from the Settings row, the log-in row then opens FloatingTutorActivity, and an
     * email sign-up there leaves that one profile, whose name Settings shows.
     */
    @Test
    public void settingsLogsOutThenOpensTheTutor() throws Exception {
        signUpWithGoogle(start());
        // Settings is opened for the Google user just signed up, so its Log out row is there to
        // click.
        SettingsActivity settings = SettingsTest.open();
        SettingsTest.row(settings, "Log out").performClick();
        // Log-out counts as done once the stored profile has no emails left.
        await(() -> savedProfile().getEmails().isEmpty());
        // The extra idle lets Settings rebuild its rows, so the log-in row is found by its new
        // label.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsTest.row(settings, "Log in or sign up").performClick();
        assertEquals(FloatingTutorActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // openEmail builds its own FloatingTutorActivity; the intent from Settings only shows
        // which activity the row starts.
        FloatingTutorActivity activity = openEmail(false);
        submit(activity, newEmail(), "Ann", "secret1");
        // Matches the new profile by name in the store; the count that follows shows that no
        // second profile was left beside it.
        await(() -> activity.isFinishing() && new RealmProvider().provide().where(ProfileInfo.class).equalTo("name", "Ann").count() > 0);
        assertEquals(1, savedProfiles());
        // A freshly opened Settings is used, so its Name row reflects the saved profile.
        assertEquals("Ann", SettingsTest.value(SettingsTest.row(SettingsTest.open(), "Name")));
    }

    static String fieldError(FloatingTutorActivity activity, int holder) {
        CharSequence error = ((TextInputLayout) activity.findViewById(holder)).getError();
        // null means the field shows no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void invalidSignUpFieldsShowTheirMessages() throws Exception {
        start();
        FloatingTutorActivity activity = openEmail(false);
        // Each field gets bad input of its own kind (a malformed email, a blank name and a
        // three-character password), so all three messages appear at once.
        submit(activity, "Not@An-Email", "  ", "abc");
        await(() -> fieldError(activity, ViewIds.emailHolder) != null);
        assertEquals(activity.getString(R.string.log_in_error_incorrect_email), fieldError(activity, ViewIds.emailHolder));
        assertEquals(activity.getString(R.string.log_in_error_empty_field), fieldError(activity, ViewIds.nameHolder));
        assertEquals(activity.getString(R.string.sign_up_error_short_password), fieldError(activity, ViewIds.passwordHolder));
    }

    @Test
    public void offlineLogInShowsTheNetworkAlert() throws Exception {
        Application app = start();
        FloatingTutorActivity activity = openEmail(true);
        // Clearing the active network after the form opens but before submitting makes the log-in
        // attempt find no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(activity, newEmail(), null, "secret1");
        assertEquals(activity.getString(R.string.alert_network_error_message), alertText(activity, "AlertPropertyMaker.INTERNET_CONNECTION_LOST"));
    }
}

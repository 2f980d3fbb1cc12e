/*
 * Tests the Settings rows and holds the helpers other tests share: opening the screen, finding a
 * row by title, reading its value, fetching a dialog fragment by tag and polling until a condition
 * holds. Rows are created and bound straight from the list's adapter, so each lookup returns a
 * freshly bound view rather than one on screen. Stored values are checked through profile(), which
 * opens and closes its own repository on each read.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountValidator;
import app.dialog.DatePickerDialogFragment;
import app.dialog.NumberPickerDialog;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Settings rows: personal details, rate, share; offline rows and an empty name. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Polls up to 100 times, advancing the main looper 100 ms each round, so about ten seconds of
     * simulated time. A condition already true returns without idling. The final assert fails the
     * test if the condition never held.
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    public static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling runs the posted work that fills the list before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The row with this title, bound as the list binds it. */
    public static View row(SettingsActivity activity, String title) {
        RecyclerView list = activity.findViewById(ViewIds.recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Every position is bound in turn, and a title may sit in either the action-row or the
        // editor-row title view. The first match wins, so of two rows with one title the upper one
        // is returned.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            for (int id : new int[] {ViewIds.actionTitle, ViewIds.editorTitle}) {
                TextView view = holder.itemView.findViewById(id);
                // contentEquals compares the characters of the CharSequence, so a styled title
                // still matches a plain string.
                if (view != null && title.contentEquals(view.getText())) {
                    return holder.itemView;
                }
            }
        }
        // An unknown title fails the test instead of returning null.
        throw new AssertionError("no row " + title);
    }

    public static String value(View row) {
        TextView value = row.findViewById(ViewIds.actionValue);
        // Action rows hold their value in actionValue; otherwise the editor row's value view is
        // read.
        return (value != null ? value : (TextView) row.findViewById(ViewIds.editorValue)).getText().toString();
    }

    public static AlertDialog dialog(SettingsActivity activity, String tag) {
        // Idling first commits a dialog fragment that a preceding click has shown, so the lookup
        // can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag doubles as the failure message, so a failed lookup names the missing dialog.
        assertNotNull(tag, fragment);
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * Opens and closes its own repository on every call, which lets waitFor call it repeatedly
     * while the app writes.
     */
    static ProfileInfo profile() {
        Repository repository = new Repository(new RealmProvider().provide());
        ProfileInfo profile = repository.account().profileInfo();
        repository.close();
        return profile;
    }

    @Test
    public void personalDetailsAreEditedAndShownAgain() throws Exception {
        TestApp.start();
        SettingsActivity activity = open();
        View name = row(activity, "Name");
        name.performClick();
        EditText editor = name.findViewById(ViewIds.editor);
        // The name is typed with surrounding spaces, and the stored name is expected without them.
        editor.setText(" Anna ");
        // The keyboard's done action commits the edit.
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "Anna".equals(profile().getName()));

        row(activity, "Gender").performClick();
        NumberPickerDialog.PickerView gender = (NumberPickerDialog.PickerView) dialog(activity, "SettingsFragment.GENDER");
        // Picker value 2 is stored as gender 2, which the reopened screen shows as Female.
        gender.picker.setValue(2);
        gender.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> profile().getGender() == 2);

        row(activity, "Birthday").performClick();
        DatePickerDialogFragment.DatePickerDialog birthday = (DatePickerDialogFragment.DatePickerDialog) dialog(activity, "SettingsFragment.BIRTHDAY");
        // Months are zero-based on this picker, so December is 11.
        assertEquals("December is the last month", 11, birthday.monthPicker.getMaxValue());
        // Confirming the default date is enough to store a birthday.
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> profile().getBirthday() != null);
        // Finishing and reopening proves the shown values come from storage, not from the old
        // views.
        activity.finish();

        SettingsActivity reopened = open();
        assertEquals("Anna", value(row(reopened, "Name")));
        assertEquals("Female", value(row(reopened, "Gender")));
        // The expected text uses the default locale's medium date format, the same one the row
        // must use.
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(profile().getBirthday()),
                value(row(reopened, "Birthday")));
    }

    @Test
    public void rateRowOpensTheStore() throws Exception {
        TestApp.start();
        SettingsActivity activity = open();
        row(activity, "Rate the app").performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the market details URI for this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void shareRowOffersTheAppLink() throws Exception {
        TestApp.start();
        SettingsActivity activity = open();
        row(activity, "Share the app").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Repository repository = new Repository(new RealmProvider().provide());
        // The shared text must be exactly the app link from the stored config.
        assertEquals(repository.config().getAppLink(), share.getStringExtra(Intent.EXTRA_TEXT));
        repository.close();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("http"));
    }

    @Test
    public void offlineTheWebRowsShowAnErrorInsteadOfOpening() throws Exception {
        Application app = TestApp.start();
        // With no active network the app must treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SettingsActivity activity = open();
        // Offline, each of these rows must show the default error dialog instead of starting an
        // activity.
        for (String title : new String[] {"Help center", "Terms and Conditions", "Rate the app"}) {
            row(activity, title).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The error fragment from the first row may still be there, so later rows only prove
            // that no activity started and that the fragment exists.
            assertNull(title, shadowOf(activity).getNextStartedActivity());
            assertNotNull(title, activity.getSupportFragmentManager().findFragmentByTag("AlertPropertyMaker.DEFAULT_ERROR"));
        }
    }

    @Test
    public void anEmptyNameClearsTheStoredName() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        // A name is stored first, so clearing it has something to remove.
        new AccountValidator(repository).setName("Anna").blockingAwait();
        repository.close();
        SettingsActivity activity = open();
        View name = row(activity, "Name");
        name.performClick();
        EditText editor = name.findViewById(ViewIds.editor);
        editor.setText("");
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An emptied field stores the empty string, not null.
        waitFor(() -> "".equals(profile().getName()));
        // With the name cleared, the row shows its set view again.
        assertEquals(View.VISIBLE, row(activity, "Name").findViewById(ViewIds.set).getVisibility());
    }
}

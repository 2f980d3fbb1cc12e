/*
 * Picks the second entry in the Settings language picker and confirms it. It then checks that the
 * stored user language, the loaded content and the Settings screen all follow the change. The
 * picker and rows are reached through SettingsTest helpers. The content config is polled with
 * waitFor because it is not available at once after the switch.
 */
package app.settings;

import static app.settings.SettingsTest.dialog;
import static app.settings.SettingsTest.open;
import static app.settings.SettingsTest.row;
import static app.settings.SettingsTest.value;
import static app.settings.SettingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import app.account.ContentManager;
import app.dialog.NumberPickerDialog;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Settings language row switches the app to another shipped language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void switchingTheLanguageReloadsTheContentInIt() throws Exception {
        TestApp.start();
        SettingsActivity activity = open();
        row(activity, "Language").performClick();
        NumberPickerDialog.PickerView picker = (NumberPickerDialog.PickerView) dialog(activity, "SettingsFragment.LANGUAGE");
        // Index 1 must be German, since every check below expects German text.
        picker.picker.setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Repository repository = new Repository(new RealmProvider().provide());
        // A fresh repository reads what the dialog saved.
        assertEquals("de", repository.user().language());
        ContentManager content = new ContentManager(repository);
        // The content config stays null until the content in the new language has loaded.
        waitFor(() -> content.getContentConfig() != null);
        assertEquals("Grundlagen", content.getContentConfig().getPrograms().get(0).getName());
        repository.close();
        // A newly opened Settings screen titles its rows in German, so the row is looked up by its
        // German title.
        assertEquals("Deutsch", value(row(open(), "Sprache")));
    }

}

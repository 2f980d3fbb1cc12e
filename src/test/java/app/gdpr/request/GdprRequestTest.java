/*
 * Checks that both personal-data requests end at the contact form. From the data management screen
 * a button starts a request screen, an email is typed there, and sending starts the contact
 * support screen. The next helper from the data management tests returns the recorded intent for
 * the expected class. That intent then builds the following screen, so anything the previous
 * screen put into it reaches the new one.
 */
package app.gdpr.request;

import static app.ui.datamanagement.DataManagementTest.next;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.screens.datamanagment.DataManagementActivity;
import com.ralvenix.puremind.android.screens.datamanagment.gdpr.DeleteDataActivity;
import com.ralvenix.puremind.android.screens.datamanagment.gdpr.GetDataActivity;
import com.ralvenix.puremind.android.screens.support.ContactSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Asking for a copy of one's data, or its deletion, leads to the contact form. */
@RunWith(RobolectricTestRunner.class)
public class GdprRequestTest {

    /**
     * Covers the unchecked cast of request[1] to an Activity class below.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void getDataAndDeleteDataReachTheContactForm() throws Exception {
        TestApp.start();
        DataManagementActivity data = Robolectric.buildActivity(DataManagementActivity.class).setup().get();
        // Each row pairs the view id that is clicked with the activity class that click must
        // start. Adding a request type means adding a row here.
        for (Object[] request : new Object[][] {{ViewIds.requestPersonalData, GetDataActivity.class}, {ViewIds.deleteAccount, DeleteDataActivity.class}}) {
            data.findViewById((Integer) request[0]).performClick();
            Intent intent = next(data, (Class<?>) request[1]);
            // The screen is built from the captured intent rather than a fresh one, so extras set
            // by the data screen are kept.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) request[1], intent).setup().get();
            ((EditText) screen.findViewById(ViewIds.email)).setText("anna@example.org");
            screen.findViewById(ViewIds.sendRequest).performClick();
            // Only reaching the contact form is checked; the content of that form is not.
            next(screen, ContactSupportActivity.class);
        }
    }

}

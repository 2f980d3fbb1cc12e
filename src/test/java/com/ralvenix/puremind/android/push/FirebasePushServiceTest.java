/*
 * Starts the push service through Robolectric with a new-token intent and checks that the token is
 * stored under afUninstallToken in the appsflyer-data private preferences.
 */
package com.ralvenix.puremind.android.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ralvenix.puremind.android.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new push token from Firebase Messaging is handed to the token registry (AppsFlyer). */
@RunWith(RobolectricTestRunner.class)
public class FirebasePushServiceTest {
    @Test
    public void newTokenIsRegistered() throws Exception {
        Application app = TestApp.start();
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-42");
        // create() runs onCreate, and startCommand(0, 1) hands over the intent with flags 0 and
        // start id 1, as the system delivers a start.
        Robolectric.buildService(FirebasePushService.class, intent).create().startCommand(0, 1);
        // The read uses a null default, so a token that was never stored fails the assertion
        // instead of matching.
        assertEquals("token-42", app.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
                .getString("afUninstallToken", null));
    }
}

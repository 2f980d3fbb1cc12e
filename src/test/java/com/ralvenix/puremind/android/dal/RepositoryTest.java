/*
 * Opens the store the way the app does: a backend server, a fixed device id, the app context and
 * DatabaseInitializer are set up before each test. The test writes the user config, the user
 * condition, a content chronicle and the profile info through one Repository and closes it. It
 * then reads all of them back through a new Repository to check that they were persisted.
 */
package com.ralvenix.puremind.android.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import org.robolectric.RuntimeEnvironment;

import android.provider.Settings;

import app.backend.BackendServer;
import app.bootstrap.DatabaseInitializer;
import app.core.context.AppContextHolder;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentType;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer as the app opens it: DatabaseInitializer, then Repository over RealmProvider. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    @Before
    public void openDatabase() throws Exception {
        BackendServer.start();
        // The device's id, which a real device has and Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // DatabaseInitializer is run by hand here, rather than through the manifest's providers
        // that TestApp.start creates.
        new DatabaseInitializer().initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedRecordsAreFoundAgainAfterReopening() {
        Repository repository = new Repository(new RealmProvider().provide());
        // The changers take Kotlin lambdas, so each Java lambda returns kotlin.Unit.INSTANCE.
        repository.user().changeUserConfig(config -> { config.setLanguage("de"); config.setTutorStep(3); return kotlin.Unit.INSTANCE; });
        repository.user().changeUserCondition(condition -> { condition.setGoalCode("sleep"); return kotlin.Unit.INSTANCE; });
        ContentChronicle chronicle = new ContentChronicle(ContentType.SINGLE, 7);
        // Setting completedAt lets this chronicle count as completed in the count check below.
        chronicle.setCompletedAt(1000L);
        repository.chronicle().saveContentChronicles(Collections.singletonList(chronicle));
        ProfileInfo profile = new ProfileInfo();
        profile.setName("Ann");
        repository.account().replaceProfileInfo(profile);
        // Closing before reopening makes the reads below come from the stored data and not from
        // this instance.
        repository.close();

        Repository reopened = new Repository(new RealmProvider().provide());
        assertEquals("de", reopened.user().language());
        assertEquals(3, reopened.user().config().getTutorStep());
        assertEquals("sleep", reopened.user().condition().getGoalCode());
        assertNotNull(reopened.chronicle().contentChronicle(ContentType.SINGLE, 7));
        // The unsaved id 8 gives null, so lookups match on the id as well as the type.
        assertNull(reopened.chronicle().contentChronicle(ContentType.SINGLE, 8));
        // The count is one: the single completed SINGLE chronicle saved above.
        assertEquals(1, reopened.chronicle().contentChroniclesCount(ContentType.SINGLE, true));
        assertEquals("Ann", reopened.account().profileInfo().getName());
        reopened.close();
    }
}

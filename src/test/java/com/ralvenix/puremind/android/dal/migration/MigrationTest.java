/*
 * Builds a schema-8 Realm by hand, as an old install would have it, then starts the app. The
 * checks confirm that the content is replaced by bundled version 12 and that the pager onboarding
 * variant is kept. The splash screen's content update should then bring version 26, mark the new
 * program and its step as new, and leave no chronicle for program 1.
 */
package com.ralvenix.puremind.android.dal.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.Config;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.screens.splash.SplashActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An install of schema 8 is migrated to the bundled v12 content, which the start then updates, and keeps the pager onboarding it had. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    @Test
    public void oldInstallGetsBundledContentThenTheNewContent() throws Exception {
        // The device before the update: a store of schema version 8 with an English config and a chronicle.
        Realm.init(RuntimeEnvironment.getApplication());
        // A configuration that sets only the schema version gives the default Realm file, recorded
        // at version 8.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(8L).build());
        Config english = new Config();
        english.setLanguage("en");
        // insertOrUpdate writes copies of the unmanaged objects, and each write runs in a
        // transaction of its own.
        old.executeTransaction(realm -> realm.insertOrUpdate(english));
        old.executeTransaction(realm -> realm.insertOrUpdate(new ContentChronicle(ContentType.SINGLE, 11)));
        // Closing releases the instance, so the app's start can open the file with its own
        // configuration.
        old.close();

        // The app starts only after the old store exists, so it finds an existing install and not
        // a fresh one.
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        assertEquals(12, repository.config().contentConfig("en").getVersion());
        assertEquals("Onboarding_pager", repository.config().abTestFor("Onboarding").getVariant());

        // The splash screen starts the content update; idling the main looper lets its results be
        // applied before the checks.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(26, repository.config().contentConfig("en").getVersion());
        assertTrue(repository.chronicle().contentChronicle(ContentType.PROGRAM, 2).getMarkedAsNew());
        assertTrue(repository.chronicle().contentChronicle(ContentType.PROGRAM_STEP, 202).getMarkedAsNew());
        // After the update, program 1 has no chronicle.
        assertNull(repository.chronicle().contentChronicle(ContentType.PROGRAM, 1));
    }
}

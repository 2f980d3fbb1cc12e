/*
 * Checks that bundled content reaches the Realm-backed config store, and that updating older
 * content chronicles what is new. Each test starts the app with TestApp.start and reads through a
 * Repository over RealmProvider's Realm, so the assertions see whatever the splash screen or
 * ContentUpdateTask.execute stored. Content is loaded three ways: by starting the splash screen,
 * by an explicit update after seeding an older content file, and by a second update after the tips
 * were cleared.
 */
package app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ui.ContentLoader;

import com.google.gson.Gson;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.ConfigRepository;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.Config;
import com.ralvenix.puremind.android.dal.content.ContentConfig;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.dal.migration.MigrationConfigProvider;
import com.ralvenix.puremind.android.screens.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bundled content and tips of each language reach the store; newer content is chronicled. */
@RunWith(RobolectricTestRunner.class)
public class ContentUpdateTaskTest {
    @Test
    public void appStartLoadsContentAndTipsOfEachLanguage() throws Exception {
        TestApp.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling the main looper runs the work the splash screen posted, so the content is stored
        // before the repository is read.
        shadowOf(Looper.getMainLooper()).idle();

        ConfigRepository configs = new Repository(new RealmProvider().provide()).config();
        // The bundled English content is version 26; the second test expects the update to reach
        // the same version.
        assertEquals(26, configs.contentConfig("en").getVersion());
        assertEquals("Basics", configs.contentConfig("en").getPrograms().get(0).getName());
        assertEquals("Grundlagen", configs.contentConfig("de").getPrograms().get(0).getName());
        // The per-language Config holds the tips and the tip HTML, while contentConfig holds the
        // programs, so both kinds are checked for German.
        Config german = configs.config("de");
        assertEquals("Erste Schritte", german.getTipsConfig().getTipsSections().get(0).getName());
        assertEquals(3, german.getHtmlConfig().getContent().size());
        // tipHtml looks the HTML up by language and tip id, here the German tip with id 1.
        assertTrue(configs.tipHtml("de", 1).getContent().contains("Rücken gerade"));
    }

    @Test
    public void newerContentRecordsChroniclesOfWhatIsNew() throws Exception {
        Application app = TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        ConfigRepository configs = repository.config();
        // Seeds the English config with the v17 content file read from the assets, storing both
        // the parsed ContentConfig and the raw JSON, so the store starts with older content than
        // the bundled file.
        String v17 = new ContentLoader().readAsset(app, MigrationConfigProvider.CONTENT_FILE_v17);
        configs.saveContentConfig(configs.config("en"), "en", new Gson().fromJson(v17, ContentConfig.class), v17);

        // The assertions follow without idling the looper, so the test relies on execute finishing
        // its work before it returns.
        new ContentUpdateTask().execute();

        assertEquals(26, configs.contentConfig("en").getVersion());
        // Items the test treats as new between the seeded and the bundled content must get a
        // chronicle marked as new.
        assertTrue(repository.chronicle().contentChronicle(ContentType.PROGRAM_STEP, 203).getMarkedAsNew());
        assertTrue(repository.chronicle().contentChronicle(ContentType.SINGLE, 13).getMarkedAsNew());
        assertTrue(repository.chronicle().contentChronicle(ContentType.SOUND_PACK, 2).getMarkedAsNew());
        assertTrue(repository.chronicle().contentChronicle(ContentType.SOUND, 501).getMarkedAsNew());
        assertTrue(repository.chronicle().contentChronicle(ContentType.SOUND, 402).getMarkedAsNew());
        // For these ids the test expects no chronicle at all, not even one marked as not new.
        assertNull(repository.chronicle().contentChronicle(ContentType.PROGRAM, 2));
        assertNull(repository.chronicle().contentChronicle(ContentType.PROGRAM_STEP, 202));
        assertNull(repository.chronicle().contentChronicle(ContentType.SINGLE, 12));
        assertNull(repository.chronicle().contentChronicle(ContentType.SOUND, 401));
    }

    @Test
    public void currentContentMissingItsTipsIsLoadedAgain() throws Exception {
        TestApp.start();
        new ContentUpdateTask().execute();
        ConfigRepository configs = new Repository(new RealmProvider().provide()).config();
        // changeObject takes a Kotlin Function1, so the lambda is cast to it and must return
        // Unit.INSTANCE.
        configs.changeObject(configs.config("en"), (Function1<Config, Unit>) config -> {
            config.setTipsConfig(null);
            return Unit.INSTANCE;
        });

        // The stored content is already current here, so this second run must reload it because
        // the tips are missing.
        new ContentUpdateTask().execute();

        assertEquals("Find your posture", configs.config("en").getTipsConfig().getTipsSections().get(0).getTips().get(0).getName());
    }
}

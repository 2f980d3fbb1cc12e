/*
 * Calls TipShareUrlLoader directly for tip 7 with a bare UserConfig and no screen. The language
 * "zh" must appear as "zh-hans" in the link path, and a null language must end the stream with an
 * IllegalStateException instead of a value.
 */
package app.tip;

import static org.junit.Assert.assertTrue;

import app.core.context.DrawableResolver;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tip's share link: the backend's language names and the missing-language error path. */
@RunWith(RobolectricTestRunner.class)
public class TipShareUrlLoaderTest {
    @Test
    public void shareLinkNamesChineseAsZhHansAndNeedsALanguage() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        TipShareUrlLoader<Object, Object> loader = new TipShareUrlLoader<>(new TipsPresenter(7, repository, new DrawableResolver()));
        UserConfig config = new UserConfig();
        config.setLanguage("zh");
        // blockingFirst waits for the first emitted link, so the check holds even if the loader
        // emits on another thread.
        assertTrue(loader.apply(config).blockingFirst().endsWith("/tips/zh-hans/7/facebook_sharing_html"));
        config.setLanguage(null);
        // materialize turns the error into a notification item, so blockingFirst returns it
        // instead of throwing and getError can be checked.
        assertTrue(loader.apply(config).materialize().blockingFirst().getError() instanceof IllegalStateException);
        // Closing releases the Realm opened for this repository above.
        repository.close();
    }
}

/*
 * Tests the tips list after a full content load. loadContent, which TipFragmentTest also uses,
 * starts the app and polls the store until the current language's HTML config exists. The test
 * then lays out the list and reads each row as a section heading or a tip title. Last, it taps a
 * tip and checks that the opened TipActivity gets the tip's id.
 */
package app.tips.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.tip.TipActivity;
import com.ralvenix.puremind.android.screens.tipslist.TipsListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tips list shows the shipped sections and their tips; a tap opens the tip. */
@RunWith(RobolectricTestRunner.class)
public class TipsListFragmentTest {
    /** Brings the app to the foreground and waits until its content update has stored the tips and, last, their pages. */
    public static void loadContent() throws Exception {
        TestApp.start();
        // Building a plain activity brings the app to the foreground, which the loader's comment
        // ties to the content update.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Repository repository = new Repository(new RealmProvider().provide());
        // Up to 600 rounds of idling plus a 100 ms sleep allow about 60 s. The loop stops early
        // once the HTML config is non-null; if it never appears, the loop ends without error and
        // the later assertions fail.
        for (int i = 0; i < 600 && repository.config().config(repository.user().language()).getHtmlConfig() == null; i++) {
            // Idling runs the main-thread callbacks that the background update posts.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        repository.close();
    }

    @Test
    public void showsSectionsAndOpensATip() throws Exception {
        loadContent();
        TipsListActivity activity = Robolectric.buildActivity(TipsListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(ViewIds.recycler);
        // Robolectric runs no layout pass by itself; measuring and laying out a 5000 px tall frame
        // makes the RecyclerView bind every row, so all five expected entries exist as children.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            TextView text = row.findViewById(ViewIds.sectionTitle);
            // A row with a section title view is a header and gets a "# " prefix; any other row is
            // read as a tip through its title view.
            rows.add(text != null ? "# " + text.getText() : ((TextView) row.findViewById(ViewIds.title)).getText().toString());
        }
        assertEquals("[# First steps, Find your posture, Breathe naturally, # Daily practice, Same time each day]", rows.toString());

        // Child 4 is the fifth row, "Same time each day", so the tap should open tip 3.
        recycler.getChildAt(4).findViewById(ViewIds.tipCard).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), open.getComponent().getClassName());
        // The -1 default makes a missing id extra fail the check instead of matching some real id.
        assertEquals(3, open.getIntExtra("TipActivity.id", -1));
    }
}

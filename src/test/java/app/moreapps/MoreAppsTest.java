/*
 * Opens the more-apps screen from its Settings row, checks the impression links fired when it
 * starts, then binds one card and follows its install link. SettingsTest helpers find and click
 * the row. Robolectric's shadow records every started activity, and each getNextStartedActivity
 * call takes the oldest recorded one, so the reads below must happen in this order.
 */
package app.moreapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsTest;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.screens.moreapps.MoreAppsActivity;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publisher's other apps, listed from Settings; installing one follows its click link. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void moreAppsListsTheAppsAndFollowsTheClickLink() throws Exception {
        TestApp.start();
        SettingsActivity settings = SettingsTest.open();
        SettingsTest.row(settings, "More apps").performClick();
        // The row click only records the intent; the screen is then built from that intent by
        // hand.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        // Exactly two intents are taken here, one impression per listed app, and a set makes their
        // order irrelevant. They must be consumed before the install click below, or that click's
        // check would read an impression instead.
        Set<String> impressions = new HashSet<>(Arrays.asList(shadowOf(activity).getNextStartedActivity().getDataString(),
                shadowOf(activity).getNextStartedActivity().getDataString()));
        // The expected links come from the fragment's impressionUrls map, so this check follows
        // that map rather than fixed strings.
        assertEquals(new HashSet<>(MoreAppsFragment.impressionUrls.values()), impressions);
        RecyclerView list = activity.findViewById(ViewIds.recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Position 1 is the second of the two cards. Its holder is created and bound straight from
        // the adapter, the same way SettingsTest.row does it.
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(card, 1);
        TextView action = card.itemView.findViewById(ViewIds.action);
        assertEquals("Install", action.getText().toString());
        action.performClick();
        // The click link carries the moreapps campaign parameter and the package name of the
        // second card's app.
        assertEquals("rr0000000000://click?appId=RUNNING_APP_ID_PLACEHOLDER&c=MFA_moreapps&p=com.example.weightloss",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

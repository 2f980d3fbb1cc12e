/*
 * Robolectric test that opens FeelActivity and checks that its list has one card per Feel value
 * and that the second card shows that value's title. It then taps that card and reads the saved
 * condition and the resolved theme through a new Repository.
 */
package com.ralvenix.puremind.android.screens.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.ThemeResolver;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing how you feel saves the feel, which then sets the theme. */
@RunWith(RobolectricTestRunner.class)
public class FeelActivityTest {
    @Test
    public void tappingAFeelSavesItAndCloses() throws Exception {
        Application app = TestApp.start();
        FeelActivity activity = Robolectric.buildActivity(FeelActivity.class).setup().get();
        // Idling the main looper lets the adapter bind and lay out its rows, so getChildAt finds
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(ViewIds.recycler);
        assertEquals(Feel.values().length, recycler.getAdapter().getItemCount());
        TextView card = recycler.getChildAt(1).findViewById(R.id.title);
        assertEquals(app.getString(Feel.values()[1].getTitleResId()), card.getText().toString());
        long before = System.currentTimeMillis();
        recycler.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        Repository repository = new Repository(new RealmProvider().provide());
        UserCondition condition = repository.user().condition();
        assertEquals(Feel.values()[1].getCode(), condition.getFeelCode());
        // The stored feel time must lie at least 24 hours after the moment taken before the tap:
        // with before at 0 ms, the saved time has to be at least 86 400 000 ms.
        assertTrue(condition.getFeelUpdateTime() >= before + 24 * 3600 * 1000L);
        // The theme is resolved from the saved feel, so it has to equal the tapped value's theme.
        assertEquals((int) Feel.values()[1].getThemeResId(), new ThemeResolver(repository).themeResIdForUser());
    }
}

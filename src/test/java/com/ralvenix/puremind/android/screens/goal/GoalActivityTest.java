/*
 * Robolectric test that opens GoalActivity, taps the second cell of the goal grid and presses
 * Continue. It then checks both the goal code stored in the repository and the next activity
 * started.
 */
package com.ralvenix.puremind.android.screens.goal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goal outside onboarding: GoalActivity (after the first-launch tutor) saves the goal chosen in the drawn variant's grid; a non-subscriber then gets the after_tutor paywall. */
@RunWith(RobolectricTestRunner.class)
public class GoalActivityTest {
    @Test
    public void choosingAGoalSavesItAndOpensThePaywall() throws Exception {
        TestApp.start();
        GoalActivity activity = Robolectric.buildActivity(GoalActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView goals = activity.findViewById(ViewIds.recycler);
        // Child 1 is expected to be Goal.ANXIETY, so this check depends on the grid order of the
        // variant drawn in tests.
        TestApp.tap(goals, goals.getChildAt(1));
        activity.findViewById(ViewIds.btnContinue).performClick();
        // Idling runs the save and the navigation queued by Continue before either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Goal.ANXIETY.getCode(), new Repository(new RealmProvider().provide()).user().condition().getGoalCode());
        assertEquals(PaywallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

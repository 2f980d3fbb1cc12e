/*
 * Handles a page's select button. At click time it reads the adapter's listener, casts it to
 * GoalPagerListenerImpl and sends this page's goal to the pager fragment. A null listener makes
 * the click a no-op.
 */
package app.goal.pager;

import android.view.View;

import com.ralvenix.puremind.android.dal.Goal;

import kotlin.jvm.internal.Intrinsics;

public final class SelectGoalListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        GoalPagerListener listener = adapter.listener;
        if (listener != null) {
            Goal goal = theme.goal;
            // Any listener class other than GoalPagerListenerImpl throws ClassCastException here,
            // before the goal is checked.
            GoalPagerListenerImpl listenerImpl = (GoalPagerListenerImpl) listener;
            if (goal != null) {
                GoalPagerFragment.accessSelectGoal(listenerImpl.fragment, goal);
            } else {
                Intrinsics.checkNotNullParameter(null, "goal");
                throw null;
            }
        }
    }

    public final GoalPagerAdapter adapter;
    public final ThemeModel theme;

    public SelectGoalListener(GoalPagerAdapter goalPagerAdapter, ThemeModel themeModel) {
        adapter = goalPagerAdapter;
        theme = themeModel;
    }
}

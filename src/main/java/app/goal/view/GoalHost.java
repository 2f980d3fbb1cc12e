/*
 * Callbacks a hosting activity implements; returning true from an intercept method takes over the
 * goal-list display or the subscribed-user launch.
 */
package app.goal.view;

import androidx.annotation.ColorInt;

import app.goal.pager.GoalModel;

import com.ralvenix.puremind.android.dal.Goal;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for goal fragment
 */
public interface GoalHost {
    boolean interceptGoalList(@NotNull GoalModel model);

    boolean canSelectGoal(@NotNull Goal goal);

    boolean interceptLoading(boolean hasSubscription);

    void setToolbarColor(@ColorInt int color);
}

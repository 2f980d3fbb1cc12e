/*
 * Consumer for loaded goals: it wraps them in a GoalModel and lets the host intercept the model
 * before the fragment shows it.
 */
package app.goal.view;

import app.goal.pager.GoalModel;

import com.ralvenix.puremind.android.dal.Goal;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class GoalListHandler<T> implements Consumer<List<Goal>> {
    public final GoalPresenter presenter;

    @Override
    public final void accept(List<Goal> goals) {
        GoalView view = this.presenter.view;
        GoalModel model = new GoalModel(goals);
        // The presenter's view must be a GoalFragment; with no host or a false answer, the list is
        // shown.
        GoalFragment fragment = (GoalFragment) view;
        GoalHost goalHost = fragment.host;
        if (goalHost == null || !goalHost.interceptGoalList(model)) {
            fragment.showGoalList(model);
        }

    }

    public GoalListHandler(GoalPresenter presenter) {
        this.presenter = presenter;
    }
}

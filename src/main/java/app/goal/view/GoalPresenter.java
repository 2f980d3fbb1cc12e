/*
 * Holds the goal view, the repository and a UserController over it; GoalFragment uses the
 * controller to load and save goals, and SubscriptionStatusLoader reads the repository.
 */
package app.goal.view;

import app.account.UserController;

import com.ralvenix.puremind.android.dal.Repository;

import org.jetbrains.annotations.NotNull;

/**
 * Goal screen presenter
 */
public final class GoalPresenter implements GoalPresenterLink {

    public final GoalView view;
    public final Repository repository;
    public final UserController configHelper;

    public GoalPresenter(@NotNull Repository repository, @NotNull GoalView view) {
        this.repository = repository;
        this.view = view;
        this.configHelper = (new UserController(this.repository));
    }
}

/*
 * The action behind the Completable from setGoal. It passes a GoalSelectionAction to
 * changeUserCondition, and that callback reads the controller and the goal from here.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Goal;
import io.reactivex.functions.Action;

public final class SetGoalAction implements Action {
    public final UserController controller;
    public final Goal goal;

    @Override
    public final void run() {
        UserController.getRepository(this.controller).user().changeUserCondition(new GoalSelectionAction(this));
    }

    public SetGoalAction(UserController controller, Goal goal) {
        this.controller = controller;
        this.goal = goal;
    }
}

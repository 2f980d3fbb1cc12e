package app.account;

import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.UserCondition;

/**
 * Setting a goal always clears the feel: mask 2 passes null, pushing the next prompt one day out.
 */
public final class GoalSelectionAction extends d.c.b.k implements d.c.a.b_2 {
    public final SetGoalAction action;

    @Override
    public Object invoke(Object it) {
        UserCondition condition = (UserCondition) it;
        if (condition == null) {
            d.c.b.j.a("it");
            throw null;
        }

        condition.setGoalCode(this.action.goal.getCode());
        // Must run after setGoalCode so both changes land in the same condition update.
        UserController.updateFeel(this.action.controller, condition, (Feel)null, 2);
        return d.n.a;
    }

    public GoalSelectionAction(SetGoalAction action) {
        super(1);
        this.action = action;
    }
}

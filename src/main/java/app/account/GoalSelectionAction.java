/*
 * A condition change built by SetGoalAction. It writes the chosen goal's code into the
 * UserCondition, then runs updateFeel without a feel.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.UserCondition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoalSelectionAction extends Lambda implements Function1 {
    public final SetGoalAction action;

    @Override
    public Object invoke(Object it) {
        UserCondition condition = (UserCondition) it;
        if (condition == null) {
            Intrinsics.checkParameterIsNotNull(condition, "it");
            throw null;
        }

        condition.setGoalCode(this.action.goal.getCode());
        // Mask 2 forces a null feel. The feel code is cleared and the next feel update is set one
        // day ahead.
        UserController.updateFeel(this.action.controller, condition, (Feel)null, 2);
        return Unit.INSTANCE;
    }

    public GoalSelectionAction(SetGoalAction action) {
        super(1);
        this.action = action;
    }
}

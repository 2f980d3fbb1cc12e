package app.account;

import com.ralvenix.puremind.android.dal.UserCondition;

/**
 * Clears only the goal code; unlike GoalSelectionAction, feel fields are left alone.
 */
public final class ClearGoalCode extends d.c.b.k implements d.c.a.b_2 {
    public static final ClearGoalCode instance = new ClearGoalCode();

    @Override
    public Object invoke(Object it) {
        UserCondition condition = (UserCondition) it;
        if (condition == null) {
            d.c.b.j.a("it");
            throw null;
        }

        condition.setGoalCode((String)null);
        return d.n.a;
    }

    public ClearGoalCode() {
        super(1);
    }
}

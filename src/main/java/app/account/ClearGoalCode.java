/*
 * A shared, stateless change callback that clears a UserCondition's goal code. The single instance
 * can be reused wherever a condition change needs this.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserCondition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearGoalCode extends Lambda implements Function1 {
    public static final ClearGoalCode instance = new ClearGoalCode();

    @Override
    public Object invoke(Object it) {
        UserCondition condition = (UserCondition) it;
        if (condition == null) {
            Intrinsics.checkParameterIsNotNull(condition, "it");
            throw null;
        }

        // Stores null, not an empty string, so code that reads the goal code must handle null.
        condition.setGoalCode((String)null);
        return Unit.INSTANCE;
    }

    public ClearGoalCode() {
        super(1);
    }
}

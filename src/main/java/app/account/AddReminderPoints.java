/*
 * A one-argument function that adds its stored point amount to the UsageStat it receives.
 * UserController.addUsagePoints passes it to the repository's changeObject for the reminder stat.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddReminderPoints extends Lambda implements Function1 {
    /**
     * Boxed amount. addUsagePoints only creates this object with a non-null value above 0.
     */
    public final Integer reminderPoints;

    @Override
    public Object invoke(Object it) {
        UsageStat stat = (UsageStat) it;
        if (stat == null) {
            Intrinsics.checkParameterIsNotNull(stat, "it");
            throw null;
        }

        int points = stat.getPoints();
        // Adds the stored amount to the current points. For example, a stat at 4 with 2 stored
        // ends at 6.
        stat.setPoints(this.reminderPoints.intValue() + points);
        return Unit.INSTANCE;
    }

    public AddReminderPoints(UserController controller, Integer reminderPoints) {
        super(1);
        this.reminderPoints = reminderPoints;
    }
}

/*
 * A one-argument function that adds its stored point amount to the UsageStat it receives.
 * UserController.addUsagePoints passes it to the repository's changeObject for the rate-the-app
 * stat.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddRateTheAppPoints extends Lambda implements Function1 {
    /**
     * Boxed amount. addUsagePoints only creates this object with a non-null value above 0.
     */
    public final Integer rateTheAppPoints;

    @Override
    public Object invoke(Object it) {
        UsageStat stat = (UsageStat) it;
        if (stat == null) {
            Intrinsics.checkParameterIsNotNull(stat, "it");
            throw null;
        }

        int points = stat.getPoints();
        // Adds the stored amount to the current points. For example, a stat at 7 with 5 stored
        // ends at 12.
        stat.setPoints(this.rateTheAppPoints.intValue() + points);
        return Unit.INSTANCE;
    }

    public AddRateTheAppPoints(UserController controller, Integer rateTheAppPoints) {
        super(1);
        this.rateTheAppPoints = rateTheAppPoints;
    }
}

/*
 * Callback that marks a usage stat as shown now: it stamps the current time on the argument and
 * copies the captured stat's points into its points handled.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsageStatPointsUpdater extends Lambda implements Function1 {
    public final UsageStat $usageStat;

    /**
     * The ReminderManager argument is not kept; only the stat whose points are copied is stored.
     */
    public UsageStatPointsUpdater(ReminderManager reminderManager, UsageStat usageStat) {
        super(1);
        this.$usageStat = usageStat;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UsageStat) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UsageStat usageStat) {
        if (usageStat != null) {
            usageStat.setShownTime(System.currentTimeMillis());
            usageStat.setPointsHandled(this.$usageStat.getPoints());
            return;
        }
        Intrinsics.checkParameterIsNotNull(usageStat, "it");
        throw null;
    }
}

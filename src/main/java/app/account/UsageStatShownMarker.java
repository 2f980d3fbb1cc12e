/*
 * Callback used by RateTheAppTracker.recordRateTheAppShown to mark the stat as shown: it sets the
 * shown time to now and sets points handled equal to the stat's own current points.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsageStatShownMarker extends Lambda implements Function1 {
    /**
     * The tracker argument is not stored, so the callback has no state.
     */
    public UsageStatShownMarker(RateTheAppTracker rateTheAppTracker) {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UsageStat) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UsageStat usageStat) {
        if (usageStat != null) {
            usageStat.setShownTime(System.currentTimeMillis());
            usageStat.setPointsHandled(usageStat.getPoints());
            return;
        }
        Intrinsics.checkParameterIsNotNull(usageStat, "it");
        throw null;
    }
}

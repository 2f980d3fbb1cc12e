/*
 * Callback that recomputes the rate-the-app prompt interval, in milliseconds, on the captured
 * UsageStat: the interval grows when increase is true and goes straight to the cap otherwise.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowIntervalUpdater extends Lambda implements Function1 {
    public final boolean increase;
    public final UsageStat usageStat;

    public ShowIntervalUpdater(boolean z, UsageStat usageStat) {
        super(1);
        this.increase = z;
        this.usageStat = usageStat;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UsageStat) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UsageStat it) {
        if (it != null) {
            long interval;
            if (increase) {
                // first interval is 7 days, then 1.5 times the previous one plus half a day
                long showInterval = this.usageStat.getShowInterval();
                // Example: 7 days (604800000) becomes (1814400000 + 86400000) / 2 = 950400000,
                // which is 11 days; further increases give 17, 26, 39.5 and 59.75 days, then the
                // cap of 60.
                interval = showInterval == 0L ? 604800000L : (showInterval * 3 + 86400000L) / 2;
            } else {
                interval = 5184000000L;
            }
            // never more than 60 days
            this.usageStat.setShowInterval(Math.min(interval, 5184000000L));
            return;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}

/*
 * Callback that resets the prompt show interval of the captured UsageStat to a fixed value,
 * whatever its previous value was.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsageStatIntervalSetter extends Lambda implements Function1 {
    public final UsageStat $usageStat;

    public UsageStatIntervalSetter(UsageStat usageStat) {
        super(1);
        this.$usageStat = usageStat;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UsageStat) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UsageStat usageStat) {
        // The argument only gets a null check, and the write goes to the captured stat; a later
        // ShowIntervalUpdater increase would turn these 3 days into (3 × 3 + 1) / 2 = 5 days.
        if (usageStat != null) {
            // 3 days
            this.$usageStat.setShowInterval(259200000L);
        } else {
            Intrinsics.checkParameterIsNotNull(usageStat, "it");
            throw null;
        }
    }
}

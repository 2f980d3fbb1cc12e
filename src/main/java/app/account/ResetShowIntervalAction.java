/*
 * When invoked, sets the show interval of a captured UsageStat to Long.MIN_VALUE.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetShowIntervalAction extends Lambda implements Function1 {
    public final UsageStat stat;

    public ResetShowIntervalAction(UsageStat usageStat) {
        super(1);
        this.stat = usageStat;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        UsageStat it = (UsageStat)obj;
        // The argument is only checked for null. The change goes to the stat captured in the
        // constructor, whichever UsageStat is passed in.
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }
        this.stat.setShowInterval(Long.MIN_VALUE);
        return Unit.INSTANCE;
    }
}

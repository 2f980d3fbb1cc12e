/*
 * A shared change callback that adds one to an AppChronicle's been-in-foreground counter.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncrementForegroundCount extends Lambda implements Function1 {
    public static final IncrementForegroundCount instance = new IncrementForegroundCount();

    @Override
    public Object invoke(Object it) {
        AppChronicle chronicle = (AppChronicle) it;
        if (chronicle == null) {
            Intrinsics.checkParameterIsNotNull(chronicle, "it");
            throw null;
        }

        // Reads the counter, then writes it back plus one. Two runs on the same chronicle turn 3
        // into 5.
        chronicle.setBeenInForeground(chronicle.getBeenInForeground() + 1);
        return Unit.INSTANCE;
    }

    public IncrementForegroundCount() {
        super(1);
    }
}

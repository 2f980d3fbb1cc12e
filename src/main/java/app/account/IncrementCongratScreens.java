/*
 * A shared config change callback that adds one to the count of handled congratulation screens
 * each time it runs.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncrementCongratScreens extends Lambda implements Function1 {
    public static final IncrementCongratScreens instance = new IncrementCongratScreens();

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "it");
            throw null;
        }

        // applyUsagePoints grants FIRST_CONGRAT points only while this count is exactly 1. For
        // example, after one increment from 0.
        config.setCongratScreensHandled(config.getCongratScreensHandled() + 1);
        return Unit.INSTANCE;
    }

    public IncrementCongratScreens() {
        super(1);
    }
}

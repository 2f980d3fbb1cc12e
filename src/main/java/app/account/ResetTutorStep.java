/*
 * A shared config change callback that moves the tutor back to step 0 and marks it as reverted.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetTutorStep extends Lambda implements Function1 {
    public static final ResetTutorStep instance = new ResetTutorStep();

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "it");
            throw null;
        }

        // The step is set to 0 whatever step the user had reached. The reverted flag is set in the
        // same callback.
        config.setTutorStep(0);
        config.setTutorReverted(true);
        return Unit.INSTANCE;
    }

    public ResetTutorStep() {
        super(1);
    }
}

/*
 * UserConfig edit function that stores the captured step number as the tutor step and returns
 * Unit. Since the step is captured, each value needs a new instance.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTutorStep extends Lambda implements Function1 {
    public SetTutorStep(int step) {
        super(1);
        this.$step = step;
    }

    @Override
    public final Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        if (userConfig != null) {
            // The step is written unchanged, with no bounds check; a null config instead throws
            // below.
            userConfig.setTutorStep(this.$step);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(userConfig, "it");
            throw null;
        }
    }

    public final int $step;
}

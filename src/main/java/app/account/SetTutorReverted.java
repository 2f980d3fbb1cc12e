/*
 * UserConfig edit function that stores the captured flag, true or false, as the tutor-reverted
 * setting and returns Unit. It holds state, unlike the Mark singletons, so each value needs its
 * own instance.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTutorReverted extends Lambda implements Function1 {
    public SetTutorReverted(boolean reverted) {
        super(1);
        this.$reverted = reverted;
    }

    @Override
    public final Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        // A null config goes to checkParameterIsNotNull, which throws before any write.
        if (userConfig != null) {
            userConfig.setTutorReverted(this.$reverted);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(userConfig, "it");
            throw null;
        }
    }

    public final boolean $reverted;
}

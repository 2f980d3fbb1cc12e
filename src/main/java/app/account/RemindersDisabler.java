/*
 * Stateless singleton callback that edits a UserConfig, turning reminders off and returning Unit;
 * a null config makes checkParameterIsNotNull throw, naming it.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemindersDisabler extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the callback keeps no state.
     */
    public static final RemindersDisabler INSTANCE = new RemindersDisabler();

    public RemindersDisabler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        if (userConfig != null) {
            userConfig.setRemindersEnabled(false);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(userConfig, "it");
        throw null;
    }
}

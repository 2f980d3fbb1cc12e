/*
 * Stateless Kotlin function over UserConfig that turns off the getting-started-needed flag and
 * returns Unit. One shared INSTANCE is enough because it captures nothing; super(1) gives the
 * lambda's arity of one argument.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkGettingStartedDone extends Lambda implements Function1 {
    public static final app.account.MarkGettingStartedDone INSTANCE = new app.account.MarkGettingStartedDone();

    public MarkGettingStartedDone() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        // A null config goes to checkParameterIsNotNull, which throws before any setting changes.
        if (userConfig != null) {
            userConfig.setGettingStartedNeeded(false);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(userConfig, "it");
            throw null;
        }
    }
}

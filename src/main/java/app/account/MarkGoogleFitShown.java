/*
 * Stateless Kotlin function over UserConfig that sets the config's connect-shown flag to true and
 * returns Unit. It captures nothing, so the single INSTANCE is shared; super(1) gives the arity of
 * one argument.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkGoogleFitShown extends Lambda implements Function1 {
    public static final app.account.MarkGoogleFitShown INSTANCE = new app.account.MarkGoogleFitShown();

    public MarkGoogleFitShown() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        // A null config goes to checkParameterIsNotNull, which throws, so no flag is written.
        if (userConfig != null) {
            userConfig.setConnectToGoogleFitShown(true);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(userConfig, "it");
            throw null;
        }
    }
}

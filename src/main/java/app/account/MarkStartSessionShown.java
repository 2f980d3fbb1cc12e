/*
 * Stateless Kotlin function over UserConfig that records that the start-session prompt flag is
 * set, by writing true and returning Unit. It captures nothing, so one INSTANCE serves every
 * caller; super(1) gives the arity.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkStartSessionShown extends Lambda implements Function1 {
    public static final app.account.MarkStartSessionShown INSTANCE = new app.account.MarkStartSessionShown();

    public MarkStartSessionShown() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        // A null config goes to checkParameterIsNotNull, which throws, so the flag stays
        // unchanged.
        if (userConfig != null) {
            userConfig.setStartSessionShown(true);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(userConfig, "it");
            throw null;
        }
    }
}

/*
 * A config change callback that copies its GoogleFitConnectAction's connected flag onto the
 * UserConfig.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoogleFitConnectedSetter extends Lambda implements Function1 {
    public final GoogleFitConnectAction action;

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "it");
            throw null;
        }

        // Reads the flag from the action at run time. The flag is final, so it matches the value
        // given to setGoogleFitConnected.
        config.setConnectedToGoogleFit(this.action.connected);
        return Unit.INSTANCE;
    }

    public GoogleFitConnectedSetter(GoogleFitConnectAction action) {
        super(1);
        this.action = action;
    }
}

/*
 * A config change callback that sets the Google Fit connected flag to a boolean captured at
 * construction. It needs no action object.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoogleFitConnectionSetter extends Lambda implements Function1 {
    public final boolean connected;

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "it");
            throw null;
        }

        // Overwrites the flag unconditionally, so running it twice has the same effect as running
        // it once.
        config.setConnectedToGoogleFit(this.connected);
        return Unit.INSTANCE;
    }

    public GoogleFitConnectionSetter(boolean connected) {
        super(1);
        this.connected = connected;
    }
}

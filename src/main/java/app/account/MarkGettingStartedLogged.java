/*
 * A shared events config callback that records that the getting-started event has been logged.
 */
package app.account;

import com.ralvenix.puremind.android.dal.EventsConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkGettingStartedLogged extends Lambda implements Function1 {
    public static final MarkGettingStartedLogged instance = new MarkGettingStartedLogged();

    @Override
    public Object invoke(Object it) {
        EventsConfig config = (EventsConfig) it;
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "it");
            throw null;
        }

        // Only sets the flag to true. Running it again leaves the flag true, and nothing here
        // clears it.
        config.setGettingStartedLogged(true);
        return Unit.INSTANCE;
    }

    public MarkGettingStartedLogged() {
        super(1);
    }
}

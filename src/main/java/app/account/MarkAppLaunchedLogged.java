package app.account;

import com.ralvenix.puremind.android.dal.EventsConfig;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class MarkAppLaunchedLogged extends d.c.b.k implements d.c.a.b_2 {
    public static final MarkAppLaunchedLogged instance = new MarkAppLaunchedLogged();

    @Override
    public Object invoke(Object it) {
        EventsConfig config = (EventsConfig) it;
        if (config == null) {
            d.c.b.j.a("it");
            throw null;
        }

        // Only ever sets the flag to true; nothing here clears it.
        config.setAppLaunchedAgainLogged(true);
        return d.n.a;
    }

    public MarkAppLaunchedLogged() {
        super(1);
    }
}

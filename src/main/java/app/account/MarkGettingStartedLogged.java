package app.account;

import com.ralvenix.puremind.android.dal.EventsConfig;

/**
 * Stateless single instance; invoking it only ever sets the flag to true.
 */
public final class MarkGettingStartedLogged extends d.c.b.k implements d.c.a.b_2 {
    public static final MarkGettingStartedLogged instance = new MarkGettingStartedLogged();

    @Override
    public Object invoke(Object it) {
        EventsConfig config = (EventsConfig) it;
        if (config == null) {
            d.c.b.j.a("it");
            throw null;
        }

        config.setGettingStartedLogged(true);
        return d.n.a;
    }

    public MarkGettingStartedLogged() {
        super(1);
    }
}

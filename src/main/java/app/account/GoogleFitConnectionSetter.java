package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

/**
 * Holds the flag itself, fixed when constructed, unlike GoogleFitConnectedSetter, which reads it
 * from an action.
 */
public final class GoogleFitConnectionSetter extends d.c.b.k implements d.c.a.b_2 {
    public final boolean connected;

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            d.c.b.j.a("it");
            throw null;
        }

        config.setConnectedToGoogleFit(this.connected);
        return d.n.a;
    }

    public GoogleFitConnectionSetter(boolean connected) {
        super(1);
        this.connected = connected;
    }
}

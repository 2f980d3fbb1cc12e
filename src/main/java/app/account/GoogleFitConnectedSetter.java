package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

/**
 * Reads the flag from the action, whose field is final, so it never changes after construction.
 */
public final class GoogleFitConnectedSetter extends d.c.b.k implements d.c.a.b_2 {
    public final GoogleFitConnectAction action;

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            d.c.b.j.a("it");
            throw null;
        }

        config.setConnectedToGoogleFit(this.action.connected);
        return d.n.a;
    }

    public GoogleFitConnectedSetter(GoogleFitConnectAction action) {
        super(1);
        this.action = action;
    }
}

package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

/**
 * UserController gives FIRST_CONGRAT points only while this count is exactly 1.
 */
public final class IncrementCongratScreens extends d.c.b.k implements d.c.a.b_2 {
    public static final IncrementCongratScreens instance = new IncrementCongratScreens();

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            d.c.b.j.a("it");
            throw null;
        }

        // Read then write: each invocation raises the count by exactly one.
        config.setCongratScreensHandled(config.getCongratScreensHandled() + 1);
        return d.n.a;
    }

    public IncrementCongratScreens() {
        super(1);
    }
}

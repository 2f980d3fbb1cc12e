package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

/**
 * Stateless single instance; resets the step and marks it reverted together.
 */
public final class ResetTutorStep extends d.c.b.k implements d.c.a.b_2 {
    public static final ResetTutorStep instance = new ResetTutorStep();

    @Override
    public Object invoke(Object it) {
        UserConfig config = (UserConfig) it;
        if (config == null) {
            d.c.b.j.a("it");
            throw null;
        }

        // Step and reverted flag are always written as a pair.
        config.setTutorStep(0);
        config.setTutorReverted(true);
        return d.n.a;
    }

    public ResetTutorStep() {
        super(1);
    }
}

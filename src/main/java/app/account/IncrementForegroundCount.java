package app.account;

import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;

/**
 * Stateless, so one shared instance is reused for every increment.
 */
public final class IncrementForegroundCount extends d.c.b.k implements d.c.a.b_2 {
    public static final IncrementForegroundCount instance = new IncrementForegroundCount();

    @Override
    public Object invoke(Object it) {
        AppChronicle chronicle = (AppChronicle) it;
        if (chronicle == null) {
            d.c.b.j.a("it");
            throw null;
        }

        // Read then write: each invocation raises the count by exactly one.
        chronicle.setBeenInForeground(chronicle.getBeenInForeground() + 1);
        return d.n.a;
    }

    public IncrementForegroundCount() {
        super(1);
    }
}

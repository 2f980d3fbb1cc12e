package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;

/**
 * The controller passed to the constructor is not kept; only the point count is.
 */
public final class AddRateTheAppPoints extends d.c.b.k implements d.c.a.b_2 {
    public final Integer rateTheAppPoints;

    @Override
    public Object invoke(Object it) {
        UsageStat stat = (UsageStat) it;
        if (stat == null) {
            d.c.b.j.a("it");
            throw null;
        }

        int points = stat.getPoints();
        // Adds to the stored total using int arithmetic, so a sum past Integer.MAX_VALUE wraps
        // negative.
        stat.setPoints(this.rateTheAppPoints.intValue() + points);
        return d.n.a;
    }

    public AddRateTheAppPoints(UserController controller, Integer rateTheAppPoints) {
        super(1);
        this.rateTheAppPoints = rateTheAppPoints;
    }
}

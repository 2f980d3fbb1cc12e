package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;

/**
 * The controller argument is not kept; only the point count is stored.
 */
public final class AddReminderPoints extends d.c.b.k implements d.c.a.b_2 {
    public final Integer reminderPoints;

    @Override
    public Object invoke(Object it) {
        UsageStat stat = (UsageStat) it;
        if (stat == null) {
            d.c.b.j.a("it");
            throw null;
        }

        int points = stat.getPoints();
        // Int addition: a total past Integer.MAX_VALUE wraps to a negative number.
        stat.setPoints(this.reminderPoints.intValue() + points);
        return d.n.a;
    }

    public AddReminderPoints(UserController controller, Integer reminderPoints) {
        super(1);
        this.reminderPoints = reminderPoints;
    }
}

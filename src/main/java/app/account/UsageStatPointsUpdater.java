package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;

public final class UsageStatPointsUpdater extends d.c.b.k implements d.c.a.b_2 {
    public final UsageStat $usageStat;

    public UsageStatPointsUpdater(ReminderManager reminderManager, UsageStat usageStat) {
        super(1);
        this.$usageStat = usageStat;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UsageStat) obj);
        return d.n.a;
    }

    public final void invoke(UsageStat usageStat) {
        if (usageStat != null) {
            usageStat.setShownTime(System.currentTimeMillis());
            usageStat.setPointsHandled(this.$usageStat.getPoints());
            return;
        }
        d.c.b.j.a("it");
        throw null;
    }
}

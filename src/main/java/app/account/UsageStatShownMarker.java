package app.account;

import com.ralvenix.puremind.android.dal.UsageStat;

public final class UsageStatShownMarker extends d.c.b.k implements d.c.a.b_2 {
    public UsageStatShownMarker(RateTheAppTracker rateTheAppTracker) {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UsageStat) obj);
        return d.n.a;
    }

    public final void invoke(UsageStat usageStat) {
        if (usageStat != null) {
            usageStat.setShownTime(System.currentTimeMillis());
            usageStat.setPointsHandled(usageStat.getPoints());
            return;
        }
        d.c.b.j.a("it");
        throw null;
    }
}

/*
 * Keeps the rate-the-app usage stat in the user repository up to date: updateRateTheAppInterval
 * recomputes how long to wait before showing the prompt again, and recordRateTheAppShown records
 * that it was just shown. Both read the stat first, do nothing when the repository has none, and
 * otherwise apply their edit through changeObject with a callback.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UsageStat;

import app.ui.common.Flag;
import kotlin.jvm.internal.Intrinsics;

public final class RateTheAppTracker {
    public final Repository repository;
    public final Flag networkStateProvider;

    public RateTheAppTracker(Repository repository2, Flag flag) {
        // Both constructor arguments are required; a null one makes checkParameterIsNotNull throw
        // with its name.
        if (repository2 == null) {
            Intrinsics.checkParameterIsNotNull(repository2, "repository");
            throw null;
        } else if (flag != null) {
            this.repository = repository2;
            this.networkStateProvider = flag;
        } else {
            Intrinsics.checkParameterIsNotNull(flag, "networkStateProvider");
            throw null;
        }
    }

    /**
     * True grows the interval step by step through ShowIntervalUpdater; false sets it straight to
     * the 60-day cap.
     */
    public final void updateRateTheAppInterval(boolean z) {
        UsageStat rateTheAppUsageStat = this.repository.user().rateTheAppUsageStat();
        if (rateTheAppUsageStat != null) {
            this.repository.user().changeObject(rateTheAppUsageStat, new ShowIntervalUpdater(z, rateTheAppUsageStat));
        }
    }

    public final void recordRateTheAppShown() {
        UsageStat rateTheAppUsageStat = this.repository.user().rateTheAppUsageStat();
        if (rateTheAppUsageStat != null) {
            this.repository.user().changeObject(rateTheAppUsageStat, new UsageStatShownMarker(this));
        }
    }
}

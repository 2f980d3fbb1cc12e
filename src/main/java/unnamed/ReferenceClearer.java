package unnamed;

import app.account.AdsConfigLoader;
import c.b.d.a_2;
import d.c.b.j;
import d.c.b.r;

public final class ReferenceClearer implements a_2 {
    public final int caseId;
    public final Object target;

    /**
     * caseId picks the branch run takes; only 0 and 1 are handled, and target must then be an r.
     */
    public ReferenceClearer(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Clears the stored subscription only if it is still the one held by target
        switch (caseId) {
            case 0:
                if (j.a(AdsConfigLoader.subscription, ((r) target).a)) {
                    AdsConfigLoader.subscription = null;
                }
                break;
            case 1:
                if (j.a(AdsConfigLoader.subscription, ((r) target).a)) {
                    AdsConfigLoader.subscription = null;
                }
                break;
            default:
                // Throwing null raises a NullPointerException for any other caseId.
                throw null;
        }
    }
}

package unnamed;

import app.account.AdsConfigLoader;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ReferenceClearer implements Action {
    public final int caseId;
    public final Object target;

    /**
     * caseId picks the branch run takes; only 0 and 1 are handled, and target must then be a Ref.ObjectRef.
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
                if (Intrinsics.areEqual(AdsConfigLoader.subscription, ((Ref.ObjectRef) target).element)) {
                    AdsConfigLoader.subscription = null;
                }
                break;
            case 1:
                if (Intrinsics.areEqual(AdsConfigLoader.subscription, ((Ref.ObjectRef) target).element)) {
                    AdsConfigLoader.subscription = null;
                }
                break;
            default:
                // Throwing null raises a NullPointerException for any other caseId.
                throw null;
        }
    }
}

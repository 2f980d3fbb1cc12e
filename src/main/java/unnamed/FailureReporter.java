/*
 * Serves as an RxJava error callback that marks the owner of a StatusTarget as FAILED_APPLICATION
 * through ErrorStatusUpdater; the caught throwable does not change the outcome.
 */
package unnamed;

import app.billing.flow.AdEvent;
import app.billing.flow.ErrorStatusUpdater;
import app.billing.flow.StatusTarget;
import io.reactivex.functions.Consumer;

public final class FailureReporter<T> implements Consumer {
    public final int caseId;
    public final Object target;

    /**
     * caseId must be 0 or 1, and target must be a StatusTarget, or accept throws.
     */
    public FailureReporter(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object throwableObj) {
        // Cases 0 and 1 behave identically.
        switch (caseId) {
            case 0:
                Throwable throwable0 = (Throwable) throwableObj;
                ErrorStatusUpdater.updateStatus(((StatusTarget) target).owner, AdEvent.FailedState.FAILED_APPLICATION);
                break;
            case 1:
                Throwable throwable1 = (Throwable) throwableObj;
                ErrorStatusUpdater.updateStatus(((StatusTarget) target).owner, AdEvent.FailedState.FAILED_APPLICATION);
                break;
            default:
                // Any other caseId makes this throw a NullPointerException.
                throw null;
        }
    }
}

/*
 * Consumes a Maybe result from an RxJava stream. When the result holds a value, it passes the
 * target's key with an UPDATED state to ErrorStatusUpdater, and kinds 0 and 1 do exactly the same
 * thing. An empty result is ignored.
 */
package unnamed;

import app.billing.flow.AdEvent;
import app.billing.flow.ErrorStatusUpdater;
import app.billing.flow.StatusTarget;
import app.ui.common.Maybe;

/** Marks the target's status as updated when a result value arrives. */
public final class UpdateResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public UpdateResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                Maybe event = (Maybe) o;
                // Only the presence of a value matters; the value inside the Maybe is not read
                // further.
                if (event.get() != null) {
                    ErrorStatusUpdater.update(((StatusTarget) target).key, AdEvent.FailedState.UPDATED);
                }
            }
            break;
            case 1: {
                Maybe event = (Maybe) o;
                if (event.get() != null) {
                    ErrorStatusUpdater.update(((StatusTarget) target).key, AdEvent.FailedState.UPDATED);
                }
            }
            break;
            default:
                throw null;
        }
    }
}

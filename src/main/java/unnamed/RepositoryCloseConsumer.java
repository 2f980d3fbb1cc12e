/*
 * Consumes a Maybe result from an RxJava stream: kind 0 closes the repository whatever the result
 * holds, and kind 1 reports an UPDATED outcome to the billing router's owner only when the result
 * holds a value.
 */
package unnamed;

import app.billing.flow.AdEvent;
import app.billing.flow.BillingManager;
import app.billing.flow.BillingRouter;
import app.ui.common.Maybe;
import com.ralvenix.puremind.android.dal.Repository;

/** Closes the repository ({@code kind} 0) or reports an update ({@code kind} 1) on a result. */
public final class RepositoryCloseConsumer<T> implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public RepositoryCloseConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                // The cast still runs, so a value that is not a Maybe fails with
                // ClassCastException before the repository is closed.
                Maybe result = (Maybe) o;
                ((Repository) target).close();
            }
            break;
            case 1: {
                Maybe event = (Maybe) o;
                if (event.get() != null) {
                    BillingManager.deliverOutcome(((BillingRouter) target).owner, AdEvent.FailedState.UPDATED);
                }
            }
            break;
            default:
                throw null;
        }
    }
}

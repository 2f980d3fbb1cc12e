/*
 * Runs one call on the manager held by a billing controller: kind 0 calls getClient and kind 1
 * calls getListener, and neither returned value is kept, so only the effects of those calls
 * matter.
 */
package unnamed;

import app.billing.flow.BillingController;

/** Calls into the controller's manager; {@code kind} selects the call. */
public final class CacheRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CacheRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BillingController.getManager((BillingController) target).getClient();
                break;
            case 1:
                BillingController.getManager((BillingController) target).getListener();
                break;
            default:
                throw null;
        }
    }
}

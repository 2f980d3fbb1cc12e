package app.billing.flow;

import app.core.context.AdEventBus;

/**
 * Tells the screens, through AdEventBus, how checking the owned subscriptions ended.
 */
public final class ErrorStatusUpdater {
    private ErrorStatusUpdater() {
    }

    /** The status for the action was updated or failed. */
    public static final void update(AdEvent.Action key, AdEvent.FailedState state) {
        AdEventBus.post(new AdEvent(key, state));
    }

    /** The check of the owned purchases the controller looked up ended in state. */
    public static final void updateStatus(BillingController owner, AdEvent.FailedState state) {
        AdEventBus.post(new AdEvent(AdEvent.Action.RESTORE, state));
    }
}

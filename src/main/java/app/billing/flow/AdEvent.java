package app.billing.flow;

/**
 * The outcome of a billing action, such as a purchase, as screens and the ad event bus see it.
 */
public final class AdEvent {
    public final Action action;
    public final FailedState failedState;

    public AdEvent(Action action, FailedState failedState) {
        this.action = action;
        this.failedState = failedState;
    }

    /** The subscription status was updated, so the action succeeded. */
    public final boolean isSuccess() {
        return this.failedState == FailedState.UPDATED;
    }

    /** A purchase succeeded, so the paywall no longer has to be shown. */
    public final boolean isPaywallPassed() {
        return this.action == Action.BUY && isSuccess();
    }

    /** The store could not be reached, so the same action is worth starting again. */
    public final boolean shouldRetry() {
        return this.failedState == FailedState.FAILED_CONNECTION;
    }

    @Override
    public String toString() {
        return "AdEvent(action=" + this.action + ", failedState=" + this.failedState + ")";
    }

    /** What the event is about: a purchase, or owned purchases checked again. */
    public enum Action {
        BUY,
        RESTORE
    }

    /** How the action ended: UPDATED on success, else why it failed. */
    public enum FailedState {
        UPDATED,
        CANCELED,
        FAILED_STORE,
        FAILED_CONNECTION,
        FAILED_APPLICATION
    }
}

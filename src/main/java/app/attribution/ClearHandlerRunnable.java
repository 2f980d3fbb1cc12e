package app.attribution;

/**
 * Posted by CrossPromoImpressionTracker: drops every task still waiting on its handler, so the
 * impression polls end.
 */
public final class ClearHandlerRunnable implements Runnable {
    public final CrossPromoImpressionTracker tracker;

    public ClearHandlerRunnable(CrossPromoImpressionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        CrossPromoImpressionTracker.getHandler(this.tracker).removeCallbacksAndMessages(null);
    }
}

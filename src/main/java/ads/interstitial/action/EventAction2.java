/*
 * Ads action that logs a named analytics event, with no parameters, through the shared simplified
 * logger and then reports success.
 */
package ads.interstitial.action;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class EventAction2 extends AdsAction {

    public final String eventName;

    public EventAction2(String eventName) {
        super();
        if (eventName == null) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            throw null;
        }
        this.eventName = eventName;
    }

    @Override
    public boolean tryShow() {
        final EventLogger logger = LoggerHolder.simplified;
        if (logger == null) {
            // If the logger has not been set, this throws instead of skipping the event, so
            // LoggerHolder.simplified must be set before any event action runs.
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        logger.logEvent(eventName, new kotlin.Pair[0]);
        return true;
    }
}

/*
 * Base for all loggers. It keeps the EventBuilder and provides logEvent, which builds an event
 * from a name and pairs and hands it to the subclass's sendEvent. Subclasses supply the sending,
 * the user id handling and a PropertyBuilder.
 */
package app.analytics;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public abstract class EventLogger {
    public final EventBuilder eventBuilder;

    public abstract PropertyBuilder getPropertyBuilder();

    public abstract void sendEvent(Event event);

    public abstract void setUserId(String str);

    public EventLogger(EventBuilder eventBuilder) {
        if (eventBuilder != null) {
            this.eventBuilder = eventBuilder;
        } else {
            Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");
            throw null;
        }
    }

    /**
     * The eventBuilder must be an EventFactory or the cast below throws ClassCastException. A null
     * name or null pairs throws NullPointerException before any event is built.
     */
    public final void logEvent(String eventName, Pair<String, String>... pairs) {
        if (eventName == null) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            throw null;
        } else if (pairs != null) {
            EventBuilder eventBuilder = this.eventBuilder;
            // Passes createEvent a copy, so later changes to the caller's array do not affect the
            // event.
            pairs = Arrays.copyOf(pairs, pairs.length);
            // One call builds a single event; a CompositeLogger then sends that same event object
            // to each of its loggers.
            sendEvent(((EventFactory) eventBuilder).createEvent(eventName, pairs));
        } else {
            Intrinsics.checkNotNullParameter(pairs, "pairs");
            throw null;
        }
    }
}

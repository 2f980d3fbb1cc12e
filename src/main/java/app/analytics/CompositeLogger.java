/*
 * Sends each analytics call to a fixed array of other loggers, so several back ends can be driven
 * as one. Events and user ids are passed to each logger in array order, and user properties go
 * through a CompositePropertyBuilder that shares the same array. The nested Builder holds the
 * EventBuilder and an initially empty list of loggers.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CompositeLogger extends EventLogger {
    /**
     * Built over the same array as loggers, so each property call reaches the property builder of
     * every wrapped logger.
     */
    public final CompositePropertyBuilder propertyBuilder;
    /**
     * Calls go out in this order; if one logger throws, the loggers after it are not reached for
     * that call.
     */
    public final EventLogger[] loggers;

    @Override
    public PropertyBuilder getPropertyBuilder() {
        return propertyBuilder;
    }

    @Override
    public void sendEvent(Event event) {
        // A null event throws NullPointerException before any logger is called, so none of them
        // receives a partial call.
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        for (EventLogger eventLogger : this.loggers) {
            eventLogger.sendEvent(event);
        }
    }

    @Override
    public void setUserId(String userId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        for (EventLogger eventLogger : this.loggers) {
            eventLogger.setUserId(userId);
        }
    }

    /**
     * The base constructor rejects a null eventBuilder; a null loggers array fails next, inside
     * CompositePropertyBuilder. The marker argument is not read.
     */
    public CompositeLogger(EventLogger[] loggers, EventBuilder eventBuilder, DefaultConstructorMarker constructorMarker) {
        super(eventBuilder);
        this.loggers = loggers;
        // Uses the field just assigned, so the property builder and sendEvent always walk the same
        // array.
        this.propertyBuilder = new CompositePropertyBuilder(this.loggers);
    }

    public static final class Builder {
        public final EventBuilder eventBuilder;
        public final List<EventLogger> loggers;

        public Builder(EventBuilder eventBuilder) {
            if (eventBuilder == null) {
                Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");
                throw null;
            }
            this.eventBuilder = eventBuilder;
            // Starts empty; the eventBuilder stored above has already been checked for null.
            loggers = new ArrayList<>();
        }
    }
}

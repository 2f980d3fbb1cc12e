/*
 * Sends events to EventTracker.INSTANCE along with the Context given at construction, using the
 * Map form of each event's parameters. User properties are ignored because its property builder is
 * a NoOpPropertyBuilder, and setUserId only checks that its argument is not null.
 */
package app.analytics;

import android.content.Context;

import app.analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ContextEventLogger extends EventLogger {
    public final Context context;
    /**
     * Fixed to the shared EventTracker.INSTANCE in the constructor.
     */
    public final EventTracker sender;
    /**
     * A no-op builder, so property calls on this logger are accepted and dropped.
     */
    public final PropertyBuilder propertyBuilder;

    @Override
    public PropertyBuilder getPropertyBuilder() {
        return propertyBuilder;
    }

    @Override
    public void setUserId(String userId) {
        // Null throws NullPointerException; any other id is accepted and not passed on.
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
    }

    @Override
    public void sendEvent(Event event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        EventTracker tracker = sender;
        Context context = this.context;
        // Only LoggerHolder.NamedEvent is supported; any other Event type throws
        // ClassCastException.
        LoggerHolder.NamedEvent namedEvent = (LoggerHolder.NamedEvent) event;
        tracker.trackEvent(context, namedEvent.name, (Map) namedEvent.parameters);
    }

    public ContextEventLogger(Context context, EventBuilder eventBuilder) {
        super(eventBuilder);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (eventBuilder == null) {
            Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");
            throw null;
        }
        this.context = context;
        this.sender = EventTracker.INSTANCE;
        // The Context and EventBuilder were both checked for null above.
        this.propertyBuilder = new NoOpPropertyBuilder();
    }
}

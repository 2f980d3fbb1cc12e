package app.analytics;

import d.h_2;

import d.c.b.j;

import java.util.Arrays;

/**
 * Base for loggers: turns a name and pairs into an event through the shared EventBuilder, then
 * hands it to the subclass's sendEvent.
 */
public abstract class EventLogger {
    public final EventBuilder eventBuilder;

    public abstract PropertyBuilder getPropertyBuilder();

    public abstract void sendEvent(Event event);

    public abstract void setUserId(String str);

    public EventLogger(EventBuilder eventBuilder) {
        if (eventBuilder != null) {
            this.eventBuilder = eventBuilder;
        } else {
            j.a("eventBuilder");
            throw null;
        }
    }

    public final void logEvent(String eventName, h_2<String, String>... pairs) {
        if (eventName == null) {
            j.a("eventName");
            throw null;
        } else if (pairs != null) {
            EventBuilder eventBuilder = this.eventBuilder;
            pairs = Arrays.copyOf(pairs, pairs.length);
            // eventBuilder must be an EventFactory; any other EventBuilder fails this cast.
            sendEvent(((EventFactory) eventBuilder).createEvent(eventName, pairs));
        } else {
            j.a("pairs");
            throw null;
        }
    }
}

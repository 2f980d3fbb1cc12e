/*
 * Sends events and the user id to FirebaseAnalytics, using the Bundle form of each event's
 * parameters. It gets the FirebaseAnalytics instance for the Context at construction and shares it
 * with a FirebasePropertyBuilder, so events and user properties go to the same instance.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseEventLogger extends EventLogger {
    public final FirebaseAnalytics analytics;
    public final FirebasePropertyBuilder propertyBuilder;

    @Override
    public PropertyBuilder getPropertyBuilder() {
        return propertyBuilder;
    }

    @Override
    public void setUserId(String userId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        // The id is passed to Firebase as given, once it is known not to be null.
        analytics.setUserId(userId);
    }

    @Override
    public void sendEvent(Event event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = analytics;
        // Any Event other than LoggerHolder.NamedEvent throws ClassCastException.
        LoggerHolder.NamedEvent namedEvent = (LoggerHolder.NamedEvent) event;
        // Reads the Bundle form; the Map form of the same event is not used here.
        firebaseAnalytics.logEvent(namedEvent.name, namedEvent.bundle);
    }

    public FirebaseEventLogger(Context context, EventBuilder eventBuilder) {
        super(eventBuilder);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (eventBuilder == null) {
            Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");
            throw null;
        }
        // The result is checked against null right after, so a null instance throws before any
        // field is set.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
        this.analytics = instance;
        this.propertyBuilder = new FirebasePropertyBuilder(this.analytics);
    }
}

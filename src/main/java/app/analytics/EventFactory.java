/*
 * Turns an event name and string key-value pairs into a LoggerHolder.NamedEvent. The parameters
 * are kept in two forms: a Bundle, which FirebaseEventLogger reads, and a Map, which
 * ContextEventLogger reads.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class EventFactory implements EventBuilder {
    /**
     * A supplier that returns the string "Loggers".
     */
    public final Function0<String> tagProvider = LoggerTagProvider.INSTANCE;

    /**
     * A null name or a null pairs array throws NullPointerException; an empty pairs array gives an
     * event with no parameters.
     */
    public final Event createEvent(String eventName, Pair<String, String>... pairs) {
        if (eventName == null) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            throw null;
        }
        if (pairs != null) {
            int length = pairs.length;
            // Sized with two spare slots beyond the pair count, for example 5 for three pairs.
            Map hashMap = new HashMap(length + 2);
            Bundle bundle = new Bundle(length + 2);
            // A repeated key keeps the last pair's value in both the map and the bundle, so the
            // two forms stay in step.
            for (Pair pair : pairs) {
                hashMap.put(pair.getFirst(), pair.getSecond());
                bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
            }
            // The name, bundle and map were all built above, so the NamedEvent null checks pass
            // here.
            return new LoggerHolder.NamedEvent(eventName, bundle, hashMap);
        }
        // Reached only when pairs is null.
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        throw null;
    }
}

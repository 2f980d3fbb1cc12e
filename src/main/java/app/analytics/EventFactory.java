package app.analytics;

import android.os.Bundle;

import d.h_2;

import d.c.a.a_2;

import d.c.b.j;

import java.util.HashMap;
import java.util.Map;

public final class EventFactory implements EventBuilder {
    public final a_2<String> tagProvider = LoggerTagProvider.INSTANCE;

    public final Event createEvent(String eventName, h_2<String, String>... pairs) {
        if (eventName == null) {
            j.a("eventName");
            throw null;
        }
        if (pairs != null) {
            int length = pairs.length;
            // Capacity is the pair count plus two, e.g. 3 pairs reserve room for 5 entries.
            Map hashMap = new HashMap(length + 2);
            Bundle bundle = new Bundle(length + 2);
            // A repeated key keeps its last value in both the map and the Bundle.
            for (h_2 pair : pairs) {
                hashMap.put(pair.a, pair.b_4);
                bundle.putString((String) pair.a, (String) pair.b_4);
            }
            a_2<String> tag = tagProvider;
            return new LoggerHolder.NamedEvent(eventName, bundle, hashMap);
        }
        j.a("pairs");
        throw null;
    }
}

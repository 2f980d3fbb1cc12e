package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for Realm's internal package: Realm's native core hands out pointers
 * (longs) to its objects; here a pointer is a key into this registry of plain Java objects.
 */
final class NativeObjects {
    private static final Map<Long, Object> OBJECTS = new HashMap<>();
    private static long next = 1L;

    private NativeObjects() {
    }

    static synchronized long register(Object object) {
        long pointer = next++;
        OBJECTS.put(pointer, object);
        return pointer;
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T get(long pointer) {
        Object object = OBJECTS.get(pointer);
        if (object == null) {
            throw new IllegalStateException("No native object at " + pointer);
        }
        return (T) object;
    }
}

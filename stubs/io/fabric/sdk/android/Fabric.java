/*
 * Keeps one process-wide instance, built under a class lock on the first call of with. Kits passed
 * to later calls are neither started nor stored, and each kit's onStart runs at once on the
 * calling thread before with returns.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Fabric's Fabric singleton (io.fabric.sdk.android, not served): the first call of
 * {@link #with} starts the given kits for the application; later calls return the same instance.
 */
public class Fabric {
    private static volatile Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    Fabric fabric = new Fabric();
                    for (Kit kit : kits) {
                        fabric.kits.put(kit.getClass(), kit);
                        kit.onStart(application);
                    }
                    singleton = fabric;
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public static <T extends Kit> T getKit(Class<T> kitClass) {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return kitClass.cast(singleton.kits.get(kitClass));
    }
}

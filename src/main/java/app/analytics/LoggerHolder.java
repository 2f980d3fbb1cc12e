/*
 * Holds the app-wide loggers in static fields and defines the one Event type the loggers here
 * accept. NamedEvent carries the parameters twice, as a Bundle and as a Map, so each kind of
 * logger can read the form it needs.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LoggerHolder {
    /**
     * Static and mutable, starting as null until something assigns it.
     */
    public static EventLogger primaryLogger;
    /** The same logger as primaryLogger, under the name the Kotlin callers use; both set at start. */
    public static EventLogger simplified;
    /**
     * Also static and null until assigned.
     */
    public static EventLogger monetization;

    /**
     * All three fields are checked against null in the constructor, so a built event always has a
     * name, a bundle and a map.
     */
    public static final class NamedEvent implements Event {
        public final String name;
        public final Bundle bundle;
        public final Map<String, String> parameters;

        public NamedEvent(String name, Bundle bundle, Map<String, String> parameters) {
            if (name == null) {
                Intrinsics.checkNotNullParameter(name, "name");
                throw null;
            }
            if (bundle == null) {
                Intrinsics.checkNotNullParameter(bundle, "parametersAsBundle");
                throw null;
            }
            if (parameters == null) {
                Intrinsics.checkNotNullParameter(parameters, "parametersAsMap");
                throw null;
            }
            this.name = name;
            this.bundle = bundle;
            this.parameters = parameters;
        }
    }
}

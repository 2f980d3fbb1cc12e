/*
 * Singleton Kotlin function object that returns the fixed name "GetAttributionIdTask" on every
 * call. GetAttributionIdTask stores it as its taskName supplier.
 */
package app.attribution;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AttributionTaskName extends Lambda<String> implements Function0<String> {

    @NotNull
    @Override
    public String invoke() {
        return "GetAttributionIdTask";
    }

    AttributionTaskName() {
        super(0);
    }

    public static final AttributionTaskName INSTANCE;

    static {
        INSTANCE = new AttributionTaskName();
    }
}

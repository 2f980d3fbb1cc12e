/*
 * A supplier that returns the simple class name of the PropertyBuilderBase given to it, read at
 * each call.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SimpleNameProvider extends Lambda implements Function0 {
    public final PropertyBuilderBase builder;

    public SimpleNameProvider(PropertyBuilderBase propertyBuilderBase) {
        super(0);
        builder = propertyBuilderBase;
    }

    /**
     * Reads the runtime class, so for a FirebasePropertyBuilder this returns
     * "FirebasePropertyBuilder".
     */
    @Override
    public Object invoke() {
        return this.builder.getClass().getSimpleName();
    }
}

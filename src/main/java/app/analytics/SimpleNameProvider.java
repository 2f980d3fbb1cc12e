package app.analytics;

import d.c.a.a_2;

import d.c.b.k;

/**
 * Yields the simple class name of the builder's runtime class, so each subclass reports its own
 * name.
 */
public final class SimpleNameProvider extends k implements a_2 {
    public final PropertyBuilderBase builder;

    public SimpleNameProvider(PropertyBuilderBase propertyBuilderBase) {
        super(0);
        builder = propertyBuilderBase;
    }

    @Override
    public Object invoke() {
        return this.builder.getClass().getSimpleName();
    }
}

/*
 * Abstract optional holder; SomeValue carries a value and EmptyMaybe carries none.
 */
package app.ui.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Maybe<T> {

    public abstract T get();

    public Maybe() {

    }

    public Maybe(DefaultConstructorMarker marker) {

    }
}

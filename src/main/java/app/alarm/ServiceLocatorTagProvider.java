/*
 * Wraps one ServiceLocator as a zero-argument Kotlin function that builds its simple class name
 * tag behind a fixed hourglass marker each time it is invoked.
 */
package app.alarm;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Declared with the raw Lambda and Function0 types, so invoke's result is typed Object rather than
 * String.
 */
public final class ServiceLocatorTagProvider extends Lambda implements Function0 {
    public final ServiceLocator locator;

    public ServiceLocatorTagProvider(ServiceLocator serviceLocator) {
        super(0);
        this.locator = serviceLocator;
    }

    @Override
    public final Object invoke() {
        // Passes the locator and the fixed marker string to simpleClassNameTagWithPrefix unchanged.
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.locator, "  ⧖  ");
    }
}

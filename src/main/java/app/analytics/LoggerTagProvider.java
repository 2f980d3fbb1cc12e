/*
 * A shared supplier, with no arguments, that always returns the tag "Loggers".
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoggerTagProvider extends Lambda implements Function0 {
    public static final LoggerTagProvider INSTANCE = new LoggerTagProvider();

    @Override
    public Object invoke() {
        return "Loggers";
    }

    public LoggerTagProvider() {
        // The 0 is the number of arguments invoke takes.
        super(0);
    }
}

package app.analytics;

import d.c.a.a_2;

import d.c.b.k;

/**
 * Stateless supplier of the fixed tag "Loggers"; use the shared INSTANCE.
 */
public final class LoggerTagProvider extends k implements a_2 {
    public static final LoggerTagProvider INSTANCE = new LoggerTagProvider();

    @Override
    public Object invoke() {
        return "Loggers";
    }

    public LoggerTagProvider() {
        super(0);
    }
}

package app.onboarding.welcome;

/**
 * Success consumer for the compliance update. The result is cast and dropped.
 */
public final class IgnoreResultConsumer<T> implements c.b.d.b_2 {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void accept(Object obj) {
        d.n unit = (d.n) obj;
    }
}

package app.settings;

// it's silent
public final class SilentErrorConsumer3<T> implements c.b.d.b_2 {

    /**
     * One shared instance is enough because it holds no state.
     */
    public static final SilentErrorConsumer3 INSTANCE = new SilentErrorConsumer3<>();


    /**
     * Receives the error and drops it. Nothing is logged or rethrown.
     */
    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
    }
}

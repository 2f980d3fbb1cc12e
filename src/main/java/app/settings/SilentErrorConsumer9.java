package app.settings;

// it's silent
public final class SilentErrorConsumer9<T> implements c.b.d.b_2 {

    public static final SilentErrorConsumer9 INSTANCE = new SilentErrorConsumer9<>();


    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
    }
}

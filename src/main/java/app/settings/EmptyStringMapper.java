package app.settings;

/**
 * Maps any error to an empty string so the chain continues.
 */
public final class EmptyStringMapper<T, R> implements c.b.d.c_2 {

    public static final EmptyStringMapper INSTANCE = new EmptyStringMapper<>();


    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        // A null input throws instead of mapping.
        if (th != null) {
            return "";
        }
        d.c.b.j.a("it");
        throw null;
    }
}

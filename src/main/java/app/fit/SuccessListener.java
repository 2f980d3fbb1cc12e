package app.fit;

/**
 * The start and end times are accepted but never stored, and the result is not used.
 */
public final class SuccessListener<TResult> implements b.f.a.c.n.e_2 {
    public SuccessListener(long startMillis, long endMillis) {
    }

    @Override
    public void b(Object result) {
        // Nothing to do when the session was inserted.
    }
}

package app.fit;

public final class FailureListener implements b.f.a.c.n.d_2 {
    public FailureListener(long startMillis, long endMillis) {
    }

    @Override
    public final void a(Exception exception) {
        // Only a null exception leads to any action, the null-argument check. A real failure
        // exception is passed over.
        if (exception == null) {
            d.c.b.j.a("e");
            throw null;
        }
    }
}

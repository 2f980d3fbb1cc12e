package app.account;

/**
 * Stateless; every non-null input maps to the same d.n.a constant.
 */
public final class UnitMapper<T, R> implements c.b.d.c_2 {
    public static final UnitMapper instance = new UnitMapper();

    @Override
    public Object apply(Object it) {
        // Null input throws instead of mapping.
        if (it == null) {
            d.c.b.j.a("it");
            throw null;
        }

        return d.n.a;
    }
}

package app.account;

/**
 * Drops every value, including null.
 */
public final class NoOpUnitConsumer<T> implements c.b.d.b_2 {
    public static final NoOpUnitConsumer instance = new NoOpUnitConsumer();

    @Override
    public void accept(Object it) {
    }
}

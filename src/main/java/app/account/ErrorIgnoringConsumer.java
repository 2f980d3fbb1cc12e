package app.account;

/**
 * Drops every value passed in, including null.
 */
public final class ErrorIgnoringConsumer<T> implements c.b.d.b_2 {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    @Override
    public void accept(Object it) {
    }
}

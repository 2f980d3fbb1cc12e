package app.core.context;

public final class ErrorConsumer<T> implements c.b.d.b_2 {

  /**
   * Stateless shared instance; errors passed here are dropped without logging.
   */
  public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

  // Ignores the error.
  public void accept(Object error) {
  }
}

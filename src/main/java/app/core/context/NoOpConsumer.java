package app.core.context;

public final class NoOpConsumer<T> implements c.b.d.b_2 {

  /**
   * Stateless, so one shared instance serves every subscription.
   */
  public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

  // Ignores the result.
  public void accept(Object result) {
  }
}

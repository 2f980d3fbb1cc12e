/*
 * Shared RxJava consumer that discards errors; supplying it to subscribe keeps them from being
 * reported as unhandled.
 */
package app.core.context;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {

  public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

  // Ignores the error.
  public void accept(Object error) {
  }
}

/*
 * Shared RxJava consumer that discards each success value; saveLanguage pairs it with
 * ErrorConsumer.
 */
package app.core.context;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer {

  public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

  // Ignores the result.
  public void accept(Object result) {
  }
}

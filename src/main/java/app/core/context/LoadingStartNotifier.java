/*
 * Marks loading as started in LoadingFlags and announces it to the observers of a static
 * ObserverList, sending a count that rises by one on each call.
 */
package app.core.context;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;

import app.fit.observers.ObserverList;

public final class LoadingStartNotifier {

  public static final LoadingStartNotifier INSTANCE;
  public static final ObserverList<Integer> events;
  /**
   * Starts at 0, so the first startLoading sends 1 and the second sends 2. It is never reset here
   * and is separate from the end notifier's counter.
   */
  public static int counter;

  static {
    INSTANCE = null;
    events = new ObserverList();
  }

  // Sets the loading flag and notifies observers with a running count.
  public static final void startLoading() {
    LoadingFlags.loading = true;
    ObserverList<Integer> observerList = events;
    counter++;
    observerList.dispatch(Integer.valueOf(counter));
  }

  @MainThread
  public static final void addObserver(Observer<Integer> observer) {
    events.observers.add(observer);
  }

  @MainThread
  public static final void removeObserver(Observer<Integer> observer) {
    events.observers.remove(observer);
  }
}

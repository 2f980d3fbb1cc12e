package app.core.context;

import app.fit.observers.ObserverList;

public final class LoadingEndNotifier {

  public static final LoadingEndNotifier INSTANCE;
  public static final ObserverList<Integer> events;
  public static int counter;

  static {
    INSTANCE = null;
    events = new ObserverList();
  }

  // Clears the loading flag and notifies observers with a running count.
  public static final void finishLoading() {
    // Cleared before dispatch so observers already see loading as false.
    LoadingFlags.loading = false;
    ObserverList<Integer> observerList = events;
    // Separate counter from the start count; the first call dispatches 1.
    counter++;
    observerList.dispatch(Integer.valueOf(counter));
  }
}

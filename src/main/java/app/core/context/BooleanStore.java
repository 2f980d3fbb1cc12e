/*
 * Keeps a shared nullable Boolean in a static field and mirrors every setValue into a LiveValue
 * that notifies observers. The first entry in the LiveValue's observers list is treated as the
 * active one, and stopObserving keeps that rule by attaching the new first observer when the
 * active one is removed.
 */
package app.core.context;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;

import app.fit.observers.LiveValue;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanStore {

  public static final BooleanStore INSTANCE;
  public static final LiveValue<Boolean> liveValue;

  public static Boolean value;

  static {
    INSTANCE = null;
    liveValue = new LiveValue();
  }

  /**
   * Reads the plain field, which stays null until setValue first runs.
   */
  public static final Boolean getValue() {
    return value;
  }

  public static final void setValue(Boolean flag) {
    value = flag;
    liveValue.setValue(flag);
  }

  @MainThread
  public static final void observe(Observer<Boolean> observer) {
    liveValue.observeForever(observer);
  }

  // Removing the active observer hands the live value over to the next one in the list.
  @MainThread
  public static final void stopObserving(Observer<Boolean> observer) {
    LiveValue<Boolean> live = liveValue;
    // Taken before the removal, because afterwards the head of the list may have changed.
    Observer<Boolean> current = (Observer) CollectionsKt.firstOrNull(live.observers);
    live.observers.remove(observer);
    if (Intrinsics.areEqual(current, observer)) {
      live.detachActive();
      Observer<Boolean> activeObserver = (Observer) CollectionsKt.firstOrNull(live.observers);
      if (activeObserver != null) {
        live.attachActive(activeObserver);
      }
    }
  }
}

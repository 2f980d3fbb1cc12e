/*
 * Process-wide static bus for ad events: post hands each event to the shared ObserverList's
 * dispatch, while addObserver and removeObserver edit that list's observers directly.
 */
package app.core.context;

import androidx.lifecycle.Observer;

import app.billing.flow.AdEvent;
import app.fit.observers.ObserverList;

public final class AdEventBus {

  public static final AdEventBus INSTANCE;
  public static final ObserverList<AdEvent> events;

  static {
    INSTANCE = null;
    events = new ObserverList();
  }

  public static final void post(AdEvent adEvent) {
    events.dispatch(adEvent);
  }

  public static final void addObserver(Observer<AdEvent> observer) {
    events.observers.add(observer);
  }

  public static final void removeObserver(Observer<AdEvent> observer) {
    events.observers.remove(observer);
  }
}

/*
 * Forwards every AdEvent to the holder's onDataChanged, ignoring the event's contents.
 * SubscriptionHolder registers this observer on AdEventBus while a view is attached.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.billing.flow.AdEvent;

public final class DataChangedObserver<T> implements Observer<AdEvent> {
    public final SubscriptionHolder<T> holder;

    public DataChangedObserver(SubscriptionHolder<T> holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(AdEvent event) {
        this.holder.onDataChanged();
    }
}

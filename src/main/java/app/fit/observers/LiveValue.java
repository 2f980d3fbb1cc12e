package app.fit.observers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A live value watched by one observer at a time: the first observer in the list is attached to
 * the live data, the others wait in line until the callers hand the value over to them.
 */
public final class LiveValue<T> {
    public final MutableLiveData<T> data = new MutableLiveData<>();
    public final List<Observer<T>> observers = new ArrayList<>();
    /** The attached observer, or null. */
    public Observer<T> active;

    public void setValue(T value) {
        this.data.setValue(value);
    }

    public void observeForever(Observer<T> observer) {
        this.observers.add(observer);
        if (this.active == null) {
            attachActive(observer);
        }
    }

    public void attachActive(Observer<T> observer) {
        this.active = observer;
        this.data.observeForever(observer);
    }

    public void detachActive() {
        if (this.active != null) {
            this.data.removeObserver(this.active);
            this.active = null;
        }
    }
}

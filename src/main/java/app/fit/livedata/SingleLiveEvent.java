package app.fit.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Live data for one-off events: each value set reaches the observers present at that time, and
 * an observer added later is not handed the last value again.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();
    private int version;

    @Override
    public void setValue(T value) {
        this.version++;
        super.setValue(value);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        int addedAt = this.version;
        Observer<T> wrapper = value -> {
            // Values set before the observer came are not replayed to it.
            if (this.version > addedAt) {
                observer.onChanged(value);
            }
        };
        this.wrappers.put(observer, wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Observer<T> wrapper = this.wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }
}

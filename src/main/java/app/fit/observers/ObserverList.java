package app.fit.observers;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A process-wide list of observers that each dispatched event reaches, in the order they were
 * added. Nothing is kept between events.
 */
public class ObserverList<T> {
    public final List<Observer<T>> observers = new ArrayList<>();

    public void dispatch(T event) {
        // A copy, so an observer may add or remove observers while the event is handed out.
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(event);
        }
    }
}

package app.fit;

import d.c.a.Function0;
import d.c.b.Intrinsics;

// Thread-safe lazily created value
public class SafeLazy<T> {
    public Function0<? extends T> creator;
    public volatile T value;

    public SafeLazy(Function0<? extends T> creator) {
        if (creator == null) {
            Intrinsics.a("creator");
            throw null;
        }
        this.creator = creator;
    }

    public final T getValue() {
        T cached = this.value;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            T current = this.value;
            if (current == null) {
                Function0<? extends T> factory = this.creator;
                if (factory == null) {
                    Intrinsics.b();
                    throw null;
                }
                current = factory.invoke();
                this.value = current;
                this.creator = null;
            }
            return current;
        }
    }
}

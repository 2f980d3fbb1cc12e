/*
 * Creates a value once, on the first getValue, by double-checked locking: a volatile read returns
 * a cached value without locking, otherwise the lock is taken and the value checked again before
 * the creator runs.
 */
package app.fit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Thread-safe lazily created value
public class SafeLazy<T> {
    public Function0<? extends T> creator;
    public volatile T value;

    public SafeLazy(Function0<? extends T> creator) {
        if (creator == null) {
            Intrinsics.checkNotNullParameter(null, "creator");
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
                    Intrinsics.throwNpe();
                    throw null;
                }
                current = factory.invoke();
                this.value = current;
                // Dropping the creator releases what it holds; after a creator returned null, the
                // next call finds no creator and reaches throwNpe.
                this.creator = null;
            }
            return current;
        }
    }
}

/*
 * Maybe that holds a value, which may itself be null. Equality and hashing depend only on that
 * value.
 */
package app.ui.common;

import kotlin.jvm.internal.Intrinsics;

public final class SomeValue<T> extends Maybe<T> {

    public final T value;

    @Override
    public T get() {
        return value;
    }

    public SomeValue(T value) {
        // Passing null selects Maybe's marker constructor.
        super(null);
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SomeValue) {
                SomeValue otherValue = (SomeValue) other;
                // areEqual treats two nulls as equal, so two SomeValue(null) objects are equal; an
                // EmptyMaybe never equals a SomeValue because the instanceof check fails.
                if (Intrinsics.areEqual(value, otherValue.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T value = this.value;
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Some(element=" + value + ")";
    }
}

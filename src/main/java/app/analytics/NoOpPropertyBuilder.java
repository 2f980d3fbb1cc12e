/*
 * A PropertyBuilder that stores nothing and returns itself from every setter, so call chains still
 * work.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpPropertyBuilder implements PropertyBuilder {
    @Override
    public PropertyBuilder setUserType(int i) {
        return this;
    }

    /**
     * The only check here: a null language throws NullPointerException, as the other builders do.
     */
    @Override
    public PropertyBuilder setLanguage(String str) {
        if (str != null) {
            return this;
        }
        Intrinsics.checkNotNullParameter(str, "language");
        throw null;
    }

    @Override
    public void commit() {
    }

    @Override
    public PropertyBuilder setGoal(String str) {
        return this;
    }

    @Override
    public PropertyBuilder setAccountCreatedTime(long time) {
        return this;
    }
}

/*
 * Writes user properties straight to FirebaseAnalytics. The mapping from setter calls to keys
 * comes from PropertyBuilderBase, and each value is sent at once, so commit has nothing left to
 * do.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;


import kotlin.jvm.internal.Intrinsics;

public final class FirebasePropertyBuilder extends PropertyBuilderBase {
    public final FirebaseAnalytics analytics;

    /**
     * Empty because setProperty has already sent each value.
     */
    @Override
    public final void commit() {
    }

    @Override
    public final void setProperty(String key, String value) {
        if (key != null) {
            // A null key throws NullPointerException; the value may be null and is passed on
            // unchanged.
            analytics.setUserProperty(key, value);
            return;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        throw null;
    }

    public FirebasePropertyBuilder(FirebaseAnalytics firebaseAnalytics) {
        if (firebaseAnalytics != null) {
            this.analytics = firebaseAnalytics;
        } else {
            Intrinsics.checkNotNullParameter(firebaseAnalytics, "logger");
            throw null;
        }
    }
}

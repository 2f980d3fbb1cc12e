/*
 * Maps each property setter to a key and a string value. It sends them through the subclass's
 * setProperty, or for language and goal straight to the Firebase instance after a cast to
 * FirebasePropertyBuilder.
 */
package app.analytics;

import com.ralvenix.puremind.android.dal.SubscriptionType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyBuilderBase implements PropertyBuilder {
    /**
     * Supplies this builder's runtime simple class name when invoked.
     */
    public final Function0<String> simpleName = new SimpleNameProvider(this);

    public abstract void setProperty(String key, String value);

    /**
     * Maps 0 to "free", 1 to "trial" and 2 to "premium" under the key "user_type"; any other
     * value, such as 3, sends null.
     */
    public final PropertyBuilder setUserType(@SubscriptionType int i) {
        String str;
        if (i == 0) {
            str = "free";
        } else if (i == 1) {
            str = "trial";
        } else {
            str = i == 2 ? "premium" : null;
        }
        setProperty("user_type", str);
        return this;
    }

    /**
     * A null language throws NullPointerException. Otherwise the value goes to Firebase under
     * "language"; a subclass other than FirebasePropertyBuilder throws ClassCastException.
     */
    public final PropertyBuilder setLanguage(String str) {
        if (str != null) {
            FirebasePropertyBuilder firebasePropertyBuilder = (FirebasePropertyBuilder) this;
            Function0<String> nameProvider = firebasePropertyBuilder.simpleName;
            firebasePropertyBuilder.analytics.setUserProperty("language", str);
            return this;
        }
        Intrinsics.checkNotNullParameter(str, "language");
        throw null;
    }

    /**
     * A null goal is sent as "undefined", so the "goal" property always gets a string.
     */
    public final PropertyBuilder setGoal(String str) {
        if (str == null) {
            str = "undefined";
        }
        FirebasePropertyBuilder firebasePropertyBuilder = (FirebasePropertyBuilder) this;
        Function0<String> nameProvider = firebasePropertyBuilder.simpleName;
        firebasePropertyBuilder.analytics.setUserProperty("goal", str);
        return this;
    }

    /**
     * The time is sent as its decimal string, so 1500 becomes "1500", under
     * "account_created_time".
     */
    public final PropertyBuilder setAccountCreatedTime(long time) {
        FirebasePropertyBuilder firebasePropertyBuilder = (FirebasePropertyBuilder) this;
        firebasePropertyBuilder.setProperty("account_created_time", String.valueOf(time));
        return this;
    }
}

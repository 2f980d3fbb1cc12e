/*
 * Fans each user-property call out to the property builder of every logger in its array, in array
 * order. Each setter returns this composite rather than the inner builders, so a chain of calls
 * keeps fanning out until commit, which is passed on the same way.
 */
package app.analytics;

import com.ralvenix.puremind.android.dal.SubscriptionType;

import kotlin.jvm.internal.Intrinsics;

public final class CompositePropertyBuilder implements PropertyBuilder {
    /**
     * The array itself is kept, not a copy, so a change to its elements shows up in the next call.
     */
    public final EventLogger[] loggers;

    /**
     * The subscription type is passed on unchanged; each inner builder decides how to map it.
     */
    @Override
    public PropertyBuilder setUserType(@SubscriptionType int i) {
        for (EventLogger eventLogger : this.loggers) {
            eventLogger.getPropertyBuilder().setUserType(i);
        }
        return this;
    }

    @Override
    public PropertyBuilder setLanguage(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "language");
            throw null;
        }
        for (EventLogger eventLogger : this.loggers) {
            eventLogger.getPropertyBuilder().setLanguage(str);
        }
        return this;
    }

    @Override
    public PropertyBuilder setGoal(String str) {
        // A null goal is not rejected here and reaches every inner builder as null.
        for (EventLogger eventLogger : this.loggers) {
            eventLogger.getPropertyBuilder().setGoal(str);
        }
        return this;
    }

    @Override
    public PropertyBuilder setAccountCreatedTime(long time) {
        for (EventLogger eventLogger : this.loggers) {
            eventLogger.getPropertyBuilder().setAccountCreatedTime(time);
        }
        return this;
    }

    /**
     * Commit is passed on only after the set calls that came before it, so each builder commits
     * what it was given.
     */
    @Override
    public void commit() {
        for (EventLogger eventLogger : this.loggers) {
            eventLogger.getPropertyBuilder().commit();
        }
    }

    public CompositePropertyBuilder(EventLogger[] loggers) {
        // A null array throws NullPointerException at once rather than on the first property call.
        if (loggers != null) {
            this.loggers = loggers;
        } else {
            Intrinsics.checkNotNullParameter(loggers, "loggers");
            throw null;
        }
    }
}

/*
 * Weak view holder that refreshes its view when ad events arrive and answers subscription queries
 * from the repository. attach stores the view weakly and registers the observer on AdEventBus.
 * detach drops the view and unregisters it, and the two calls must be paired or the bus keeps this
 * holder reachable. Subclasses implement onDataChanged, which is called for every event received
 * while attached.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.account.SubscriptionManager;
import app.billing.flow.AdEvent;
import app.core.context.AdEventBus;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionHolder<T> extends WeakViewHolder<T> {
    public final Observer<AdEvent> observer = new DataChangedObserver<>(this);
    public final SubscriptionManager subscriptionSource;

    public SubscriptionHolder(Repository repository) {
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
        // The SubscriptionManager is built once here from the repository and reused by every
        // hasSubscription call.
        this.subscriptionSource = new SubscriptionManager(repository);
    }

    public final void attach(T t) {
        super.attach(t);
        AdEventBus.addObserver(this.observer);
    }

    public final void detach() {
        // Clears the reference directly, because the base class offers no detach method of its
        // own.
        this.viewRef = null;
        AdEventBus.removeObserver(this.observer);
    }

    public abstract void onDataChanged();

    public final boolean hasSubscription() {
        return this.subscriptionSource.getSubscriptionStatus().hasSubscription();
    }
}

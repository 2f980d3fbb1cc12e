package app.billing.flow;

import com.ralvenix.puremind.android.dal.Repository;

import io.reactivex.functions.Consumer;

/**
 * Ends a failed subscription load: closes its repository and lets the next execute start again.
 */
public final class SubscriptionErrorHandler<T> implements Consumer<Throwable> {
    public final SubscriptionLoader loader;
    public final Repository repository;

    public SubscriptionErrorHandler(SubscriptionLoader loader, Repository repository) {
        this.loader = loader;
        this.repository = repository;
    }

    @Override
    public void accept(Throwable throwable) {
        this.repository.close();
        SubscriptionLoader.setSubscriptionsRequested(false);
    }
}

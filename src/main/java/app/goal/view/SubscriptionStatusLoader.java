/*
 * Action run when a goal save completes: it reads the subscription status through a new
 * SubscriptionManager and passes it to SubscriptionStatusHandler.
 */
package app.goal.view;

import app.account.SubscriptionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

public final class SubscriptionStatusLoader implements Action {
    public final GoalPresenter presenter;

    @Override
    public final void run() {
        // Observable.just receives a value already read, so the status is fetched when run() is
        // called, not on subscription.
        Observable observable = Observable.just(new SubscriptionManager(this.presenter.repository).getSubscriptionStatus());

        observable.subscribe(new SubscriptionStatusHandler<>(this), SubscriptionStatusErrorHandler.instance);
    }

    public SubscriptionStatusLoader(GoalPresenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * RxJava function that unwraps a Maybe and casts its content to SubscriptionStatus. It returns the
 * support request that the store builds from that status and the ContentState fixed at
 * construction.
 */
package app.account;

import com.ralvenix.puremind.android.dal.SubscriptionStatus;

import app.ui.common.Maybe;
import io.reactivex.functions.Function;

public final class SubscriptionStatusMapper2<T,R> implements Function<T,R> {

    public final SupportRequests store;
    public final ContentState status;

    public SubscriptionStatusMapper2(SupportRequests store, ContentState status) {
        this.store = store;
        this.status = status;
    }

    @Override
    public final Object apply(Object it) {
        Maybe<?> opt = (Maybe) it;
        Object subscription = opt.get();
        return this.store.createSupportRequest(this.status, (SubscriptionStatus) subscription);
    }
}

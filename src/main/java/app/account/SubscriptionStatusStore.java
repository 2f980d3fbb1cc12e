/*
 * Consumer for validateSubscriptions that unwraps each emitted Maybe and passes its value to
 * saveSubscriptionStatus2, which does nothing when given null.
 */
package app.account;

import com.ralvenix.puremind.android.dal.SubscriptionStatus;

import app.ui.common.Maybe;
import io.reactivex.functions.Consumer;

public final class SubscriptionStatusStore<T> implements Consumer {
    public final SubscriptionManager this$0;

    public SubscriptionStatusStore(SubscriptionManager subscriptionManager) {
        this.this$0 = subscriptionManager;
    }

    @Override
    public void accept(Object obj) {
        Maybe maybe = (Maybe) obj;
        SubscriptionManager.saveStatus(this.this$0, (SubscriptionStatus) maybe.get());
    }
}

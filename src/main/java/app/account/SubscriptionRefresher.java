package app.account;

public final class SubscriptionRefresher<T, R> implements c.b.d.c_2 {
    public final SubscriptionManager this$0;

    public SubscriptionRefresher(SubscriptionManager subscriptionManager) {
        this.this$0 = subscriptionManager;
    }

    @Override
    public Object apply(Object obj) {
        d.n unit = (d.n) obj;
        if (unit != null) {
            return SubscriptionManager.getSubscriptionObservable(this.this$0);
        }
        d.c.b.j.a("it");
        throw null;
    }
}

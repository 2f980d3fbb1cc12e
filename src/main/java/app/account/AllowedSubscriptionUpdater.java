package app.account;

import app.ui.common.EmptyMaybe;

public final class AllowedSubscriptionUpdater<T, R> implements c.b.d.c_2 {
    public final SubscriptionManager this$0;

    public AllowedSubscriptionUpdater(SubscriptionManager subscriptionManager) {
        this.this$0 = subscriptionManager;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            d.c.b.j.a("allowed");
            throw null;
        } else if (bool.booleanValue()) {
            return SubscriptionManager.getRepository(this.this$0).subscription().updateSubscriptionStatus().b(SubscriptionStatusMapper.INSTANCE);
        } else {
            return c.b.h_2.b(EmptyMaybe.INSTANCE);
        }
    }
}

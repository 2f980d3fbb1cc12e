package app.account;

import com.ralvenix.puremind.android.dal.SubscriptionStatus;

public final class SubscriptionStatusMapper<T, R> implements c.b.d.c_2<T, R> {
    public static final SubscriptionStatusMapper INSTANCE = new SubscriptionStatusMapper<>();

    @Override
    public Object apply(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        if (subscriptionStatus != null) {
            return b.f.a.c.e.d.a.b_2.e(subscriptionStatus);
        }
        d.c.b.j.a("it");
        throw null;
    }
}

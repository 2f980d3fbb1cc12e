package app.account;

public final class GdprInteractorFactory extends d.c.b.k implements d.c.a.a_2 {
    public final SubscriptionManager manager;

    public GdprInteractorFactory(SubscriptionManager subscriptionManager) {
        super(0);
        this.manager = subscriptionManager;
    }

    @Override
    public Object invoke() {
        return new GdprComplianceManager(SubscriptionManager.getRepository(manager));
    }
}

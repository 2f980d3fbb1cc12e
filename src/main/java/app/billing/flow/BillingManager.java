package app.billing.flow;

import android.app.Activity;

import app.account.SubscriptionManager;
import app.billing.purchase.PurchaseLauncher;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.billing.BillingActivity;

/**
 * Manages request to Play Market.
 * Call [execute] to start purchase flow.
 */
public final class BillingManager implements Task {

    /**
     * One entry, index 0, read alongside the client delegate.
     */
    public static final d.e.f_2[] delegates;

    public BillingManager.Listener listener;

    public final d.d_2 client$delegate;

    public final Activity activity;

    public final String alias;

    public c.b.b.a_2 disposables;

    /**
     * Returns the value of the delegate built in the constructor from BillingClientProvider.
     */
    public final BillingController getClient() {
        d.d_2 delegate = this.client$delegate;
        d.e.f_2 property = delegates[0];
        return (BillingController) delegate.getValue();
    }

    /**
     * Loads the SKU for the alias. On success the repository is closed, progress is hidden and a
     * "subs" purchase is launched. Errors report FAILED_APPLICATION. The subscription is kept in
     * disposables.
     */
    public final void querySku(String alias) {
        Repository repository = b.a.c.a.a_2.a();
        SubscriptionManager skuRepository = new SubscriptionManager(repository);

        c.b.b.a_2 disposables = this.disposables;
        disposables.b(skuRepository.repository.subscription().getSku(alias).a(c.b.a.a.b_2.a())
                .a(new SkuLoadedHandler(this, repository))
                .a(new SubsLaunchHandler(this), new SkuErrorHandler(this, alias)));
    }

    public final BillingManager.Listener getListener() {
        return this.listener;
    }

    public final BillingRouter createRouter() {
        return new BillingRouter(this);
    }

    @Override
    public void execute() {
        // On success, PurchaseCallback goes on to querySku with this manager's alias.
        this.getClient().startConnection();
    }

    static {
        d.e.f_2[] properties = new d.e.f_2[1];
        d.c.b.o property = new d.c.b.o(d.c.b.s.a(BillingManager.class), "billingManager",
                "getBillingManager()Lcom/ralvenix/puremind/android/billing/BillingManager;");
        d.c.b.s.a.a(property);
        properties[0] = property;
        delegates = properties;
    }

    public interface Listener {

    }

    public static final Activity activityOf(BillingManager manager) {
        return manager.activity;
    }

    /**
     * Does nothing without a listener. The listener must be a PurchaseLauncher or the cast throws.
     * When the event asks for a retry, the purchase is relaunched with the same config.
     */
    public static final void deliverOutcome(BillingManager manager, AdEvent.FailedState state) {
        BillingManager.Listener listener = manager.listener;
        if (listener != null) {
            AdEvent event = new AdEvent(AdEvent.Action.BUY, state);
            PurchaseLauncher purchaseLauncher = (PurchaseLauncher) listener;
            BillingActivity.handleResultOf(purchaseLauncher.activity, event);
            if (event.shouldRetry()) {
                BillingActivity.startPurchaseOf(purchaseLauncher.activity, purchaseLauncher.config);
            }

        }
    }

    public static final void querySkuOf(BillingManager manager, String alias) {
        manager.querySku(alias);
    }

    public static final String aliasOf(BillingManager manager) {
        return manager.alias;
    }

    public static final BillingController clientOf(BillingManager manager) {
        return manager.getClient();
    }

    public static final BillingRouter routerOf(BillingManager manager) {
        return manager.createRouter();
    }

    public static final c.b.b.a_2 disposablesOf(BillingManager manager) {
        return manager.disposables;
    }

    /**
     * disposables must exist before the provider can lead to querySku, which adds to it.
     */
    public BillingManager(Activity activity, String alias) {
        this.activity = activity;
        this.alias = alias;
        this.disposables = new c.b.b.a_2();
        this.client$delegate = b.f.a.c.e.d.a.b_2.a(new BillingClientProvider(this));
    }
}

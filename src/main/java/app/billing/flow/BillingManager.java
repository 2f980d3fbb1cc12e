/*
 * Runs one subscription purchase for a given alias from an Activity. execute lazily builds a
 * BillingController through BillingClientProvider and starts its connection. The controller's
 * PurchaseCallback then either calls querySku, which loads the SKU for the alias and launches the
 * purchase, or reports FAILED_APPLICATION through deliverOutcome. Outcomes reach the caller only
 * through listener, which must be a PurchaseLauncher. The static accessors let the helper callback
 * and consumer classes reach the manager's fields and steps.
 */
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
     * One-element property-reference array filled in the static block; getClient reads its entry.
     */
    public static final kotlin.reflect.KProperty[] delegates;

    /**
     * Receives outcomes; while it is null, deliverOutcome and SkuLoadedHandler do nothing. Any
     * value set here must be a PurchaseLauncher, since both of them cast it.
     */
    public BillingManager.Listener listener;

    /**
     * Holds the BillingController, which BillingClientProvider builds on the first getValue and
     * which is reused after that.
     */
    public final kotlin.Lazy client$delegate;

    public final Activity activity;

    public final String alias;

    /**
     * Collects each querySku subscription.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * The first call runs BillingClientProvider.invoke and caches the controller; Kotlin's default
     * lazy is synchronized, so concurrent first calls still build only one.
     */
    public final BillingController getClient() {
        kotlin.Lazy delegate = this.client$delegate;
        kotlin.reflect.KProperty property = delegates[0];
        return (BillingController) delegate.getValue();
    }

    /**
     * Loads the SKU for alias and observes it on the main thread. doOnNext closes the repository
     * and hides progress before SubsLaunchHandler launches the purchase, and any error becomes
     * FAILED_APPLICATION through SkuErrorHandler.
     */
    public final void querySku(String alias) {
        Repository repository = app.shared.support.outline.ProxyCache.repository();
        SubscriptionManager skuRepository = new SubscriptionManager(repository);

        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        disposables.add(skuRepository.repository.subscription().getSku(alias).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new SkuLoadedHandler(this, repository))
                .subscribe(new SubsLaunchHandler(this), new SkuErrorHandler(this, alias)));
    }

    public final BillingManager.Listener getListener() {
        return this.listener;
    }

    /**
     * Returns a new router on every call; BillingClientProvider stores one on the controller.
     */
    public final BillingRouter createRouter() {
        return new BillingRouter(this);
    }

    @Override
    public void execute() {
        // The first call is what creates the controller; a second call reuses that controller and
        // calls startConnection on it again.
        this.getClient().startConnection();
    }

    static {
        // The property reference is registered through Reflection.property1 and kept as the only
        // element of delegates.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BillingManager.class), "billingManager",
                "getBillingManager()Lcom/ralvenix/puremind/android/billing/BillingManager;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        delegates = properties;
    }

    public interface Listener {

    }

    public static final Activity activityOf(BillingManager manager) {
        return manager.activity;
    }

    /**
     * Wraps state in a BUY AdEvent and posts it to the launcher's activity. If the event reports
     * shouldRetry, the launcher's config is also passed to trackPurchase. With no listener the
     * outcome is dropped.
     */
    public static final void deliverOutcome(BillingManager manager, AdEvent.FailedState state) {
        BillingManager.Listener listener = manager.listener;
        if (listener != null) {
            AdEvent event = new AdEvent(AdEvent.Action.BUY, state);
            // Throws ClassCastException if the listener is any other Listener implementation.
            PurchaseLauncher purchaseLauncher = (PurchaseLauncher) listener;
            BillingActivity.access$postOnMainThread(purchaseLauncher.activity, event);
            if (event.shouldRetry()) {
                BillingActivity.access$trackPurchase(purchaseLauncher.activity, purchaseLauncher.config);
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

    public static final io.reactivex.disposables.CompositeDisposable disposablesOf(BillingManager manager) {
        return manager.disposables;
    }

    /**
     * Only disposables and the lazy holder are set up here; no billing work starts until execute.
     */
    public BillingManager(Activity activity, String alias) {
        this.activity = activity;
        this.alias = alias;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.client$delegate = kotlin.LazyKt.lazy(new BillingClientProvider(this));
    }
}

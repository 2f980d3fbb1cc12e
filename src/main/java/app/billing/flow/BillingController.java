package app.billing.flow;

import android.app.Activity;

import app.account.SubscriptionManager;
import app.core.context.AppContextHolder;
import app.shared.support.outline.ProxyCache;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ralvenix.puremind.android.dal.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.FailureReporter;
import unnamed.RepositoryCloseConsumer;
import unnamed.UpdateResultConsumer;

/**
 * One connection to Play Billing. It connects and tells its BillingCallback whether subscriptions
 * can be bought, launches purchases, looks up SKU details and owned purchases, and has purchases
 * validated: those of a purchase flow for the manager behind its router, owned ones for a
 * StatusTarget.
 */
public final class BillingController implements PurchasesUpdatedListener {
    public static final Function0<String> tagProvider = new TagProvider();

    public final AppContextHolder contextProvider;
    public final BillingCallback callback;
    /** Set only for a purchase: the BillingRouter of the BillingManager that buys. */
    public BillingEvent router;
    public BillingClient client;
    public boolean subscriptionsSupported;

    public BillingController(AppContextHolder contextProvider, BillingCallback callback) {
        this.contextProvider = contextProvider;
        this.callback = callback;
    }

    /**
     * Connects a new client. The callback hears of success only when subscriptions are supported.
     */
    public final void startConnection() {
        BillingClient billingClient = BillingClient.newBuilder(this.contextProvider.getContext()).setListener(this).build();
        this.client = billingClient;
        billingClient.startConnection(new ConnectionStartListener(this, new CallbackStep(this, false), new CallbackStep(this, true)));
    }

    public final void endConnection() {
        BillingClient billingClient = this.client;
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /** Opens the store's purchase screen for the sku; the result comes to onPurchasesUpdated. */
    public final void launchPurchase(Activity activity, String sku, String type) {
        BillingClient billingClient = this.client;
        if (billingClient != null) {
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(sku).setType(type).build());
        }
    }

    public final void querySkuDetails(List skus, String type, SkuDetailsResponseListener listener) {
        new QuerySkuDetailsTask(this, skus, type, listener).run();
    }

    public final void queryPurchases(PurchaseListener listener) {
        new QueryPurchasesTask(this, listener).run();
    }

    /**
     * A bought subscription is validated and its status saved before the manager hears UPDATED; a
     * cancelled flow reports CANCELED, a lost store FAILED_CONNECTION, any other code FAILED_STORE.
     * Without a router nothing is reported.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        BillingEvent billingEvent = this.router;
        if (!(billingEvent instanceof BillingRouter)) {
            return;
        }
        BillingRouter billingRouter = (BillingRouter) billingEvent;
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            Repository repository = ProxyCache.repository();
            BillingManager.disposablesOf(billingRouter.owner).add(new SubscriptionManager(repository).validateSubscriptions(purchases)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new RepositoryCloseConsumer(0, repository))
                    .subscribe(new RepositoryCloseConsumer(1, billingRouter), new RouterErrorHandler(billingRouter)));
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            BillingManager.deliverOutcome(billingRouter.owner, AdEvent.FailedState.CANCELED);
        } else if (responseCode == BillingClient.BillingResponse.SERVICE_DISCONNECTED) {
            BillingManager.deliverOutcome(billingRouter.owner, AdEvent.FailedState.FAILED_CONNECTION);
        } else {
            BillingManager.deliverOutcome(billingRouter.owner, AdEvent.FailedState.FAILED_STORE);
        }
    }

    public static final BillingClient clientOf(BillingController controller) {
        return controller.client;
    }

    public static final void setSubscriptionsSupported(BillingController controller, boolean supported) {
        controller.subscriptionsSupported = supported;
    }

    /** The manager behind the router; the controller must have been made for a purchase. */
    public static final BillingManager getManager(BillingController controller) {
        return ((BillingRouter) controller.router).owner;
    }

    /**
     * Owned purchases are validated for a StatusTarget listener, which then hears UPDATED or
     * FAILED_APPLICATION; a failed query reports FAILED_STORE at once.
     */
    public static final void deliverPurchases(BillingController controller, Purchase.PurchasesResult result, PurchaseListener listener) {
        if (!(listener instanceof StatusTarget)) {
            return;
        }
        StatusTarget target = (StatusTarget) listener;
        List<Purchase> purchases = result.getPurchasesList();
        if (result.getResponseCode() != BillingClient.BillingResponse.OK || purchases == null) {
            ErrorStatusUpdater.updateStatus(target.owner, AdEvent.FailedState.FAILED_STORE);
            return;
        }
        Repository repository = ProxyCache.repository();
        new SubscriptionManager(repository).validateSubscriptions(purchases)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new RepositoryCloseConsumer(0, repository))
                .subscribe(new UpdateResultConsumer(0, target), new FailureReporter(0, target));
    }

    /** One of the two steps after connecting: tells the callback of success or failure. */
    public interface Step {
        void run();
    }

    static final class CallbackStep implements Step {
        public final BillingController controller;
        public final boolean success;

        CallbackStep(BillingController controller, boolean success) {
            this.controller = controller;
            this.success = success;
        }

        @Override
        public void run() {
            if (this.success) {
                this.controller.callback.onSuccess();
            } else {
                this.controller.callback.onFailure();
            }
        }
    }

    static final class TagProvider extends Lambda<String> implements Function0<String> {
        TagProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            return "BillingController";
        }
    }
}

package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Google Play Billing Library's BillingClientImpl, the client {@link BillingClient}
 * builds. Instead of the Play Store's billing service it uses a store kept in this process for
 * each application (a new application starts with an empty one): no product listings, no owned
 * purchases. A purchase flow ends with ITEM_UNAVAILABLE for an unlisted product, ITEM_ALREADY_OWNED
 * for an owned one, else USER_CANCELED; it succeeds only when a test has called
 * {@link #completeNextPurchaseFlow}. Listeners are called on the main thread, as the library does.
 * The static methods {@link #addSkuDetails}, {@link #addPurchase} and
 * {@link #completeNextPurchaseFlow} are test hooks: nothing in the app calls them.
 */
public class BillingClientImpl extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private static final Map<Context, PlayStore> stores = new WeakHashMap<>();

    private final PlayStore store;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.store = storeOf(context);
        this.listener = listener;
    }

    /** Test hook: lists a product in the Play Store of this application. */
    public static void addSkuDetails(Context context, SkuDetails details) {
        PlayStore store = storeOf(context);
        synchronized (store) {
            store.listings.put(details.getSku(), details);
        }
    }

    /** Test hook: makes the user own a purchase of the given type ("subs" or "inapp"). */
    public static void addPurchase(Context context, String skuType, Purchase purchase) {
        PlayStore store = storeOf(context);
        synchronized (store) {
            store.ownedOf(skuType).add(purchase);
        }
    }

    /**
     * Test hook: the next purchase flow of a listed product ends with this purchase (which the user
     * then owns) instead of the user cancelling.
     */
    public static void completeNextPurchaseFlow(Context context, Purchase purchase) {
        PlayStore store = storeOf(context);
        synchronized (store) {
            store.nextFlowPurchase = purchase;
        }
    }

    private static PlayStore storeOf(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (stores) {
            PlayStore store = stores.get(application);
            if (store == null) {
                store = new PlayStore();
                stores.put(application, store);
            }
            return store;
        }
    }

    @Override
    public boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public int isFeatureSupported(String feature) {
        if (!isReady()) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        if (FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.SUBSCRIPTIONS_UPDATE.equals(feature)) {
            return BillingResponse.OK;
        }
        return BillingResponse.DEVELOPER_ERROR;
    }

    @Override
    public void startConnection(final BillingClientStateListener stateListener) {
        if (state != CLOSED) {
            state = CONNECTED;
        }
        final int code = state == CONNECTED ? BillingResponse.OK : BillingResponse.DEVELOPER_ERROR;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(code);
            }
        });
    }

    @Override
    public void endConnection() {
        state = CLOSED;
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code;
        List<Purchase> bought = null;
        if (!isReady()) {
            code = BillingResponse.SERVICE_DISCONNECTED;
        } else if (TextUtils.isEmpty(params.getSku()) || TextUtils.isEmpty(params.getSkuType())) {
            code = BillingResponse.DEVELOPER_ERROR;
        } else {
            synchronized (store) {
                SkuDetails listing = store.listings.get(params.getSku());
                if (listing == null || !listing.getType().equals(params.getSkuType())) {
                    code = BillingResponse.ITEM_UNAVAILABLE;
                } else if (store.owns(params.getSkuType(), params.getSku())) {
                    code = BillingResponse.ITEM_ALREADY_OWNED;
                } else if (store.nextFlowPurchase != null) {
                    code = BillingResponse.OK;
                    bought = new ArrayList<>();
                    bought.add(store.nextFlowPurchase);
                    store.ownedOf(params.getSkuType()).add(store.nextFlowPurchase);
                    store.nextFlowPurchase = null;
                } else {
                    code = BillingResponse.USER_CANCELED;
                }
            }
        }
        final int outcome = code;
        final List<Purchase> purchases = bought;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(outcome, purchases);
            }
        });
        // The flow itself opens (OK) for a listed product; its outcome goes to the listener.
        return outcome == BillingResponse.USER_CANCELED ? BillingResponse.OK : outcome;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        if (TextUtils.isEmpty(skuType)) {
            return new Purchase.PurchasesResult(BillingResponse.DEVELOPER_ERROR, null);
        }
        synchronized (store) {
            return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(store.ownedOf(skuType)));
        }
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        int code;
        List<SkuDetails> found = null;
        if (!isReady()) {
            code = BillingResponse.SERVICE_DISCONNECTED;
        } else if (TextUtils.isEmpty(params.getSkuType())) {
            code = BillingResponse.DEVELOPER_ERROR;
        } else {
            code = BillingResponse.OK;
            found = new ArrayList<>();
            synchronized (store) {
                for (String sku : params.getSkusList()) {
                    SkuDetails listing = store.listings.get(sku);
                    if (listing != null && listing.getType().equals(params.getSkuType())) {
                        found.add(listing);
                    }
                }
            }
        }
        final int outcome = code;
        final List<SkuDetails> details = found;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                detailsListener.onSkuDetailsResponse(outcome, details);
            }
        });
    }

    /** The listings and purchases of one application's user. */
    private static final class PlayStore {
        final Map<String, SkuDetails> listings = new LinkedHashMap<>();
        final Map<String, List<Purchase>> owned = new HashMap<>();
        Purchase nextFlowPurchase;

        List<Purchase> ownedOf(String skuType) {
            List<Purchase> list = owned.get(skuType);
            if (list == null) {
                list = new ArrayList<>();
                owned.put(skuType, list);
            }
            return list;
        }

        boolean owns(String skuType, String sku) {
            for (Purchase purchase : ownedOf(skuType)) {
                if (sku.equals(purchase.getSku())) {
                    return true;
                }
            }
            return false;
        }
    }
}

/*
 * Final step of querySku. It takes the loaded SkuWithAlias and launches a "subs" purchase for its
 * SKU from the manager's activity, using the manager's lazily built controller.
 */
package app.billing.flow;

import android.app.Activity;

import com.ralvenix.puremind.android.dal.wrappers.SkuWithAlias;

public final class SubsLaunchHandler<T> implements io.reactivex.functions.Consumer {

    public final BillingManager owner;

    public SubsLaunchHandler(BillingManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void accept(Object item) {
        // Any other item type throws ClassCastException here.
        SkuWithAlias skuWithAlias = (SkuWithAlias) item;
        BillingController client = BillingManager.clientOf(owner);
        Activity activity = BillingManager.activityOf(owner);
        String sku = skuWithAlias.getSku();
        client.launchPurchase(activity, sku, "subs");
    }
}

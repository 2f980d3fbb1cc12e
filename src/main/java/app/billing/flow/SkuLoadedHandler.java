/*
 * Side-effect step that querySku's doOnNext runs for each loaded SKU. It closes the repository
 * querySku opened, then hides the launcher's progress if a listener is set. The emitted item is
 * ignored.
 */
package app.billing.flow;

import app.billing.purchase.PurchaseLauncher;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.billing.BillingActivity;

public final class SkuLoadedHandler<T> implements io.reactivex.functions.Consumer {

    public final BillingManager owner;

    public final Repository repository;

    public SkuLoadedHandler(BillingManager owner, Repository repository) {
        this.owner = owner;
        this.repository = repository;
    }

    @Override
    public void accept(Object skuWithAlias) {
        repository.close();
        BillingManager.Listener listener = owner.getListener();
        if (listener != null) {
            // This cast fails unless the listener is a PurchaseLauncher.
            BillingActivity.access$hideProgress(((PurchaseLauncher) listener).activity);
        }
    }
}

/*
 * Pairs a BillingActivity with a PurchaseConfig in a BillingManager.Listener; both references are
 * set once in the constructor and never change.
 */
package app.billing.purchase;

import app.billing.flow.BillingManager;

import com.ralvenix.puremind.android.screens.billing.BillingActivity;
import com.ralvenix.puremind.android.screens.billing.PurchaseConfig;

public final class PurchaseLauncher implements BillingManager.Listener {
    public final BillingActivity activity;
    public final PurchaseConfig config;

    public PurchaseLauncher(BillingActivity activity, PurchaseConfig config) {
        this.activity = activity;
        this.config = config;
    }
}

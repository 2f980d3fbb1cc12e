/*
 * Passes SKU-detail results from the BillingClient straight to the listener held by the owning
 * QuerySkuDetailsTask, unchanged, error codes included.
 */
package app.billing.flow;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class ResultForwarder implements SkuDetailsResponseListener {

    public final QuerySkuDetailsTask owner;

    public ResultForwarder(QuerySkuDetailsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSkuDetailsResponse(int resultCode, List<SkuDetails> detailsList) {
        owner.listener.onSkuDetailsResponse(resultCode, detailsList);
    }
}

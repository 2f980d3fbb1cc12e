/*
 * Opens the billing screen for links on the app scheme with host inapppurchase. The purchaseid and
 * banId query parameters are both required and become a purchase config tagged with a fixed
 * provider string.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.context.AppContextHolder;

import com.ralvenix.puremind.android.screens.billing.BillingActivity;
import com.ralvenix.puremind.android.screens.billing.MopubPurchaseConfig;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseLinkHandler extends AppLinkHandler {
    @Override
    public String getHost() {
        return "inapppurchase";
    }

    @Override
    public void handle(Intent intent) {
        if (intent != null) {
            String str = null;
            Uri data = intent.getData();
            String queryParameter = data != null ? data.getQueryParameter("purchaseid") : null;
            Uri data2 = intent.getData();
            if (data2 != null) {
                str = data2.getQueryParameter("banId");
            }
            // If either parameter is absent, the link is ignored with no error.
            if (queryParameter != null && str != null) {
                Context context = new AppContextHolder().getContext();
                // Example: ?purchaseid=a1&banId=b2 builds a config with purchase id a1 and ban id
                // b2, which is passed to the billing activity's intent factory.
                Intent createIntent = BillingActivity.createIntent(context, new MopubPurchaseConfig(queryParameter, str, "mopub"));
                app.extensions.Extensions.prepareForLaunch(createIntent);
                app.extensions.Extensions.startActivitySafely(context, createIntent);
            }
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }
}

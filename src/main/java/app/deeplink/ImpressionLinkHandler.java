/*
 * Records a cross-promotion impression for links on the app scheme with host impr. It reads the p
 * and c query parameters and reports them with the app context, and does nothing when either is
 * missing.
 */
package app.deeplink;

import com.appsflyer.share.CrossPromotionHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.bootstrap.providers.AndroidIdInitializer;
import app.core.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ImpressionLinkHandler extends AppLinkHandler {
    @Override
    public String getHost() {
        return "impr";
    }

    @Override
    public void handle(Intent intent) {
        if (intent != null) {
            String str = null;
            Uri data = intent.getData();
            String queryParameter = data != null ? data.getQueryParameter("p") : null;
            if (data != null) {
                str = data.getQueryParameter("c");
            }
            // Both parameters are required: a link with p but no c returns without tracking.
            if (queryParameter != null && str != null) {
                Context context = new AppContextHolder().getContext();
                new AndroidIdInitializer();
                // A null context fails the Kotlin null check, which throws.
                if (context != null) {
                    CrossPromotionHelper.trackCrossPromoteImpression(context, queryParameter, str);
                    return;
                }
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(intent, "intent");
        throw null;
    }
}

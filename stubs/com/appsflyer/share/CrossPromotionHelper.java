package com.appsflyer.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppsFlyer's CrossPromotionHelper (AppsFlyer SDK 4.x API; the served 6.x renamed it
 * and its reports go to AppsFlyer's servers). Clicks and impressions of cross-promoted apps are
 * recorded through AppsFlyerLib.trackEvent ("af_cross_promotion" and
 * "af_cross_promotion_impression"); a click then opens the promoted app's Play Store page.
 */
public class CrossPromotionHelper {
    private CrossPromotionHelper() {
    }

    public static void trackAndOpenStore(Context context, String promotedAppId, String campaign, Map<String, String> userParams) {
        Map<String, Object> values = new HashMap<>();
        if (userParams != null) {
            values.putAll(userParams);
        }
        values.put("af_promoted_app", promotedAppId);
        values.put("af_campaign", campaign);
        AppsFlyerLib.getInstance().trackEvent(context, "af_cross_promotion", values);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + promotedAppId))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(store);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + promotedAppId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void trackCrossPromoteImpression(Context context, String appId, String campaign) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_promoted_app", appId);
        values.put("af_campaign", campaign);
        AppsFlyerLib.getInstance().trackEvent(context, "af_cross_promotion_impression", values);
    }
}

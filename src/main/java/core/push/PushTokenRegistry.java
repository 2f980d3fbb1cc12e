package core.push;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

/**
 * Hands a new push token to AppsFlyer as its uninstall token.
 */
public final class PushTokenRegistry {
    public static final PushTokenRegistry INSTANCE = new PushTokenRegistry();

    private PushTokenRegistry() {
    }

    public final void register(Context context, String token) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
    }
}

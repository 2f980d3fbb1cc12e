/*
 * Feeds AppsFlyerInitializer a fixed dev key string, a fixed sender id string, a NoOpCallbacks
 * listener, and this device's Android ID as the customer user id.
 */
package app.bootstrap.providers;

import android.content.Context;
import android.provider.Settings;

import app.bootstrap.AppsFlyerInitializer;
import app.core.context.AppContextHolder;

import com.appsflyer.AppsFlyerConversionListener;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidIdInitializer extends AppsFlyerInitializer {
    public static final AndroidIdInitializer instance = null;

    public static final AppsFlyerConversionListener createListener() {
        return new NoOpCallbacks();
    }

    public AndroidIdInitializer() {
        super("YOUR_APPSFLYER_DEV_KEY", "YOUR_GCM_SENDER_ID", readAndroidId(), createListener());
    }

    // The device's Android ID serves as the customer user id.
    private static String readAndroidId() {
        // The ID is read during construction, so the holder must already have a context; a null
        // context throws before AppsFlyer is involved.
        Context context = new AppContextHolder().getContext();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "$this$deviceId");
            throw null;
        }
        // If getString returns null, the next check throws instead of passing null on.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue((Object) androidId, "contextProvider.context.deviceId()");
        return androidId;
    }

    static {
        AndroidIdInitializer.class.getSimpleName();
    }
}

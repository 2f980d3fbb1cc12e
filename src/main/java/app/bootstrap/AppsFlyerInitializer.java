/*
 * Configures and starts AppsFlyer tracking from four values fixed at construction. The constructor
 * rejects any null argument, and subclasses only choose those arguments. initialize passes the dev
 * key and listener to init, sets the customer user id, enables uninstall tracking with the sender
 * id, and then starts tracking on the Application.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppsFlyerInitializer implements Initializer {
    public final String devKey;
    public final String senderId;
    public final String customerUserId;
    public final AppsFlyerConversionListener listener;

    @Override
    public void initialize(Context context) {
        Application application;
        String key = this.devKey;

        // A non-Application context throws here, before the AppsFlyer instance is touched.
        application = (Application) context;
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "context");
            throw null;
        }

        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        
        // Each later call goes to this same instance from getInstance, in this fixed order, so the
        // user id and uninstall tracking are set before startTracking runs.
        appsFlyer.init(key, listener, (application));
        
        String userId = this.customerUserId;
        
        appsFlyer.setCustomerUserId(userId);

        String senderId = this.senderId;
        
        appsFlyer.enableUninstallTracking(senderId);

        String afDevKey = this.devKey;
        
        appsFlyer.startTracking(application, afDevKey);
    }

    public AppsFlyerInitializer(String devKey, String senderId, String customerUserId, AppsFlyerConversionListener listener) {
        
        super();
        if (devKey == null) {
            Intrinsics.checkNotNullParameter(devKey, "devKey");
            throw null;
        }
        if (senderId == null) {
            Intrinsics.checkNotNullParameter(senderId, "senderId");
            throw null;
        }
        if (customerUserId == null) {
            Intrinsics.checkNotNullParameter(customerUserId, "customerUserId");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.devKey = devKey;
        this.senderId = senderId;
        this.customerUserId = customerUserId;
        this.listener = listener;
    }
}

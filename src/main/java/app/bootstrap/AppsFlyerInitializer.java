package app.bootstrap;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import b.b.B;
import b.b.G;
import b.b.e_2;
import b.b.r;

import d.c.b.j;

/**
 * Starts AppsFlyer tracking with this object's dev key, sender id and customer user id. The
 * context passed in must be an Application.
 */
public abstract class AppsFlyerInitializer implements Initializer {
    public final String devKey;
    public final String senderId;
    public final String customerUserId;
    public final e_2 listener;

    @Override
    public void initialize(Context context) {
        Application application;
        String key = this.devKey;

        // The cast runs before the null check, so a Context that is not an Application fails here
        // with ClassCastException.
        application = (Application) context;
        if (application == null) {
            j.a("context");
            throw null;
        }

        b.b.h_2 appsFlyer = b.b.h_2.j;
        
        appsFlyer.a(key, listener, (application));
        
        String userId = this.customerUserId;
        
        G.g().a("public_api_call", "setCustomerUserId", new String[]{userId});
        
        b.b.d_2.a("setCustomerUserId = ".concat(String.valueOf(userId)), true);
        
        b.b.i.a.b_4.put("AppUserId", userId);

        String senderId = this.senderId;
        
        G.g().a("public_api_call", "enableUninstallTracking", new String[]{senderId});
        
        b.b.i.a.b_4.put("gcmProjectNumber", senderId);

        String afDevKey = this.devKey;
        
        G.g().a("public_api_call", "startTracking", new String[]{afDevKey});
        
        b.b.d_2.a(String.format("Starting AppsFlyer Tracking: (v%s.%s)", "4.8.20", "170"), true);
        b.b.d_2.a("Build Number: 170", true);

        b.b.i.a.b(application.getApplicationContext());
        // A non-empty dev key is stored and used. An empty one falls back to a key stored earlier
        // under "AppsFlyerKey". With neither, the method returns before the lifecycle callbacks
        // are registered.
        if (!TextUtils.isEmpty(afDevKey)) {
            b.b.i.a.b_4.put("AppsFlyerKey", afDevKey);
            r.a(afDevKey);
        } else if (TextUtils.isEmpty((String)b.b.i.a.b_4.get("AppsFlyerKey"))) {
            b.b.d_2.d("ERROR: AppsFlyer SDK is not initialized! You must provide AppsFlyer Dev-Key either in the 'init' API method (should be called on Application's onCreate),or in the startTracking API method (should be called on Activity's onCreate).");
            return;
        }

        b.b.i.a.b(application.getApplicationContext());
        int sdkInt = Build.VERSION.SDK_INT;
        // Register the foreground tracker only once
        if (appsFlyer.u == null) {
            if (B.a == null) {
                B.a = new B();
            }

            B ch = B.a;
            appsFlyer.u = new b.b.f_2(appsFlyer);
            B ch2 = B.a;
            B ch0;
            if (ch2 == null) {
                throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameter init/get");
            }

            ch0 = B.a;
            // The tracker is attached to B.a before B.a is registered as lifecycle callbacks.
            ch0.d = appsFlyer.u;

            int sdkInt2 = Build.VERSION.SDK_INT;
            application.registerActivityLifecycleCallbacks(B.a);
        }
    }

    /**
     * All four arguments are required. A null one ends construction with an exception before any
     * field is set.
     */
    public AppsFlyerInitializer(String devKey, String senderId, String customerUserId, e_2 listener) {
        
        super();
        if (devKey == null) {
            j.a("devKey");
            throw null;
        }
        if (senderId == null) {
            j.a("senderId");
            throw null;
        }
        if (customerUserId == null) {
            j.a("customerUserId");
            throw null;
        }
        if (listener == null) {
            j.a("listener");
            throw null;
        }
        this.devKey = devKey;
        this.senderId = senderId;
        this.customerUserId = customerUserId;
        this.listener = listener;
    }
}

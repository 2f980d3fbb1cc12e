/*
 * Starts the MoPub ads SDK for one ad unit and then reports an app open to MoPub conversion
 * tracking. The constructor rejects a null ad unit or listener. initialize builds an
 * SdkConfiguration from the ad unit and the default adapter classes, then starts the SDK with the
 * listener.
 */
package app.bootstrap;

import android.content.Context;

import com.mopub.common.DefaultAdapterClasses;
import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubConversionTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Set;

public abstract class MoPubInitializer implements Initializer<Context> {
    public final String adUnit;
    public final SdkInitializationListener listener;

    @Override
    public void initialize(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        String adUnitId = this.adUnit;

        // NONE turns MoPub's own log output off.
        Object logLevel = MoPubLog.LogLevel.NONE;

        Set<String> sdkList = DefaultAdapterClasses.getClassNamesSet();

        // There are no mediation settings, and both maps are empty, so only the default adapter
        // class set is configured.
        SdkConfiguration sdkConfiguration = new SdkConfiguration(adUnitId, sdkList, new MediationSettings[0], (MoPubLog.LogLevel)logLevel, new HashMap(), new HashMap(), false, null);
        MoPub.initializeSdk(context, sdkConfiguration, listener);

        // The app open is reported right after initializeSdk is called, without waiting for the
        // listener to hear that setup finished.
        Object conversionTracker = new MoPubConversionTracker(context);

        ((MoPubConversionTracker)conversionTracker).reportAppOpen();
    }

    public MoPubInitializer(String adUnit, SdkInitializationListener listener) {
        super();
        if (adUnit == null) {
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.adUnit = adUnit;
        this.listener = listener;
    }

}

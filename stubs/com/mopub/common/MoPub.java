package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

/**
 * Stand-in for MoPub's MoPub entry point (the MoPub SDK needs its ad servers). initializeSdk sets up
 * the consent manager once; as in the SDK, initialization finishes after the call returns, on the
 * main thread, which then tells the listener. No mediated network adapter is on the classpath and
 * no ad server is contacted.
 */
public class MoPub {
    private static volatile boolean sdkInitialized;
    private static volatile PersonalInfoManager personalInfoManager;

    public MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        if (!sdkInitialized) {
            personalInfoManager = new PersonalInfoManager(context, configuration.getAdUnitId(), listener);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sdkInitialized = true;
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}

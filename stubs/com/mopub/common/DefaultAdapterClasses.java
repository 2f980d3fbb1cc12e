/*
 * getClassNamesSet returns a new set of the listed class names in declaration order, eleven in
 * this stub.
 */
package com.mopub.common;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for MoPub's DefaultAdapterClasses (the MoPub SDK needs its ad servers): the adapter
 * configurations of the mediated networks MoPub loads when they are on the classpath (none is,
 * here).
 */
public enum DefaultAdapterClasses {
    AD_COLONY_ADAPTER_CONFIGURATION("com.mopub.mobileads.AdColonyAdapterConfiguration"),
    APPLOVIN_ADAPTER_CONFIGURATION("com.mopub.mobileads.AppLovinAdapterConfiguration"),
    CHARTBOOST_ADAPTER_CONFIGURATION("com.mopub.mobileads.ChartboostAdapterConfiguration"),
    FACEBOOK_ADAPTER_CONFIGURATION("com.mopub.mobileads.FacebookAdapterConfiguration"),
    IRON_SOURCE_ADAPTER_CONFIGURATION("com.mopub.mobileads.IronSourceAdapterConfiguration"),
    GOOGLE_PLAY_SERVICES_ADAPTER_CONFIGURATION("com.mopub.mobileads.GooglePlayServicesAdapterConfiguration"),
    TAPJOY_ADAPTER_CONFIGURATION("com.mopub.mobileads.TapjoyAdapterConfiguration"),
    UNITY_ADS_ADAPTER_CONFIGURATION("com.mopub.mobileads.UnityAdsAdapterConfiguration"),
    VERIZON_ADAPTER_CONFIGURATION("com.mopub.mobileads.VerizonAdapterConfiguration"),
    VUNGLE_ADAPTER_CONFIGURATION("com.mopub.mobileads.VungleAdapterConfiguration"),
    MINTEGRAL_ADAPTER_CONFIGURATION("com.mopub.mobileads.MintegralAdapterConfiguration");

    private final String className;

    DefaultAdapterClasses(String className) {
        this.className = className;
    }

    public static Set<String> getClassNamesSet() {
        Set<String> names = new LinkedHashSet<>();
        for (DefaultAdapterClasses adapter : values()) {
            names.add(adapter.className);
        }
        return names;
    }
}

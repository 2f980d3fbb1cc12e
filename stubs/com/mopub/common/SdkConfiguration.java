package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for MoPub's SdkConfiguration (the MoPub SDK needs its ad servers): what
 * MoPub.initializeSdk sets up. Of its parts (ad unit, adapter configurations, mediation settings,
 * log level, per-network options) the stand-in uses the ad unit only.
 */
public class SdkConfiguration {
    private final String adUnitId;

    /**
     * The constructor its Builder calls; the last argument is the Builder's unused access marker.
     */
    public SdkConfiguration(String adUnitId, Set<String> adapterConfigurationClasses, MediationSettings[] mediationSettings,
            MoPubLog.LogLevel logLevel, Map<String, Map<String, String>> mediatedNetworkConfigurations,
            Map<String, Map<String, String>> moPubRequestOptions, boolean legitimateInterestAllowed, Object builderMarker) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalArgumentException("adUnitId cannot be empty at initialization");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}

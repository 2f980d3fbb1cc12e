package com.mopub.common;

/**
 * Stand-in for MoPub's SdkInitializationListener (the MoPub SDK needs its ad servers): told when
 * MoPub.initializeSdk has finished.
 */
public interface SdkInitializationListener {
    void onInitializationFinished();
}

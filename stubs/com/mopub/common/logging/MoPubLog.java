package com.mopub.common.logging;

/**
 * Stand-in for MoPub's MoPubLog (the MoPub SDK needs its ad servers): the SDK's log levels.
 */
public class MoPubLog {
    private MoPubLog() {
    }

    public enum LogLevel {
        DEBUG, INFO, NONE
    }
}

package com.mopub.mobileads;

/**
 * Stand-in for MoPub's MoPubErrorCode (the MoPub SDK needs its ad servers): why an ad failed to
 * load.
 */
public enum MoPubErrorCode {
    NO_FILL("No ads found.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

package com.mopub.common;

/**
 * Stand-in for MoPub's MediationSettings (the MoPub SDK needs its ad servers): settings for one
 * mediated ad network.
 */
public interface MediationSettings {
}

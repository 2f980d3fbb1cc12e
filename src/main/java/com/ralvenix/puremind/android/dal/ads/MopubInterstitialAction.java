/*
 * Action holding the ad unit identifier for an interstitial as a mutable string.
 */
package com.ralvenix.puremind.android.dal.ads;

public final class MopubInterstitialAction implements Action {

    public String adUnit;

    public final String getAdUnit() {
        return adUnit;
    }

    public final void setAdUnit(String str) {
        adUnit = str;
    }
}

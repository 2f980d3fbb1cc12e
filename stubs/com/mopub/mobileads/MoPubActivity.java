package com.mopub.mobileads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for MoPub's MoPubActivity (the MoPub SDK needs its ad servers; the class is from MoPub's
 * older SDK): the activity that shows an HTML interstitial. No ad is served here, so it has no ad
 * view.
 */
public class MoPubActivity extends Activity {
    public View getAdView() {
        return null;
    }
}

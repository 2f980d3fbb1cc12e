package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for MoPub's MraidActivity (the MoPub SDK needs its ad servers; the class is from MoPub's
 * older SDK): the activity that shows an MRAID interstitial. No ad is served here.
 */
public class MraidActivity extends Activity {
}

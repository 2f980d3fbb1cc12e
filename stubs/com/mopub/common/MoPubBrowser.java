package com.mopub.common;

import android.app.Activity;

/**
 * Stand-in for MoPub's MoPubBrowser (the MoPub SDK needs its ad servers): the in-app browser an ad
 * click opens. No ad is served here.
 */
public class MoPubBrowser extends Activity {
}

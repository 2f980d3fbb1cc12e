package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for MoPub's MraidVideoPlayerActivity (the MoPub SDK needs its ad servers): the activity
 * that plays an MRAID ad's video. No ad is served here.
 */
public class MraidVideoPlayerActivity extends Activity {
}

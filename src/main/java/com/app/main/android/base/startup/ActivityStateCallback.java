package com.app.main.android.base.startup;

import android.app.Activity;

import ads.interstitial.InterstitialManager;
import app.ui.common.ActivityListener;

/**
 * Told of each activity started: when an interstitial activity comes on screen, InterstitialManager's
 * observers (the placement managers) are told the count of active interstitials.
 */
public final class ActivityStateCallback implements ActivityListener {
    @Override
    public void onActivity(Activity activity) {
        if (InterstitialManager.isInterstitialActivity(activity)) {
            InterstitialManager.observableEvents.setValue(InterstitialManager.activeCount);
        }
    }
}

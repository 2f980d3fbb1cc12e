package com.app.main.android.base.startup;

import android.app.Activity;

import ads.interstitial.InterstitialManager;
import app.ui.common.ActivityListener;

import java.lang.ref.WeakReference;

/**
 * Told of each activity created: counts the live activities, and keeps each interstitial
 * activity (paywall, 2-button offer, MoPub screens) in InterstitialManager's list of open
 * interstitials, which also counts it as active until it is destroyed.
 */
public final class ActivityStackCallback implements ActivityListener {
    @Override
    public void onActivity(Activity activity) {
        InterstitialManager.activityCount++;
        if (InterstitialManager.isInterstitialActivity(activity)) {
            InterstitialManager.openActivities.add(new WeakReference<>(activity));
            InterstitialManager.activeCount++;
        }
    }
}

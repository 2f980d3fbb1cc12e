package com.app.main.android.base.startup;

import android.app.Activity;

import ads.interstitial.InterstitialManager;
import app.ui.common.ActivityListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Told of each activity destroyed: the counterpart of ActivityStackCallback. An interstitial
 * activity leaves InterstitialManager's open list and active count, and its observers are told the
 * new count.
 */
public final class ActivityDestroyCallback implements ActivityListener {
    @Override
    public void onActivity(Activity activity) {
        InterstitialManager.activityCount--;
        if (InterstitialManager.isInterstitialActivity(activity)) {
            Iterator<WeakReference<Activity>> iterator = InterstitialManager.openActivities.iterator();
            while (iterator.hasNext()) {
                Activity open = iterator.next().get();
                if (open == null || open == activity) {
                    iterator.remove();
                }
            }
            if (InterstitialManager.activeCount > 0) {
                InterstitialManager.activeCount--;
            }
            InterstitialManager.observableEvents.setValue(InterstitialManager.activeCount);
        }
    }
}

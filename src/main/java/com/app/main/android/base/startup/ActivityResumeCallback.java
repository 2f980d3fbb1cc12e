package com.app.main.android.base.startup;

import android.app.Activity;

import app.attribution.CrossPromoImpressionTracker;
import app.ui.common.ActivityListener;

/**
 * Told of each activity started: hands it to the CrossPromoImpressionTracker, which tracks the
 * impression of a MoPub cross-promo interstitial once its web view has loaded. Created on the main
 * thread at start, so the tracker's handler runs there.
 */
public final class ActivityResumeCallback implements ActivityListener {
    public final CrossPromoImpressionTracker tracker = new CrossPromoImpressionTracker();

    @Override
    public void onActivity(Activity activity) {
        this.tracker.onActivity(activity);
    }
}

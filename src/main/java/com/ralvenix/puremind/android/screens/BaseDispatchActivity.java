package com.ralvenix.puremind.android.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.screens.splash.SplashActivity;

/**
 * Base dispatch activity.
 */
public abstract class BaseDispatchActivity extends Activity {

    /**
     * Dispatches received intent.
     * @param intent received intent
     */
    public abstract void dispatchIntent(Intent intent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a running task, start the app from the splash screen first
        if (isTaskRoot()) {
            Intent intent = SplashActivity.newIntent(this);
            Extensions.prepareForLaunch(intent);
            startActivity(intent);
        }
        // The intent is dispatched in every case. The activity then finishes at once without
        // showing any UI.
        dispatchIntent(getIntent());
        finish();
    }
}

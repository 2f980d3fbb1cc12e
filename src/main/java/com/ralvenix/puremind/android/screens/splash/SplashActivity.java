/*
 * Picks the first screen at launch, but only when this activity is the root of its task; otherwise
 * it finishes at once, so a launch on top of a running task falls back to that task. It builds a
 * HelpCenterPresenterImpl over the repository and reads the user config through it, then calls
 * this activity's own view methods. If the welcome step was passed, the SDK is initialized first.
 * Then either MainActivity in NORMAL mode or SimpleTutorActivity is started.
 */
package com.ralvenix.puremind.android.screens.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.bootstrap.SdkBootstrap;
import app.support.contract.HelpCenterCommon;
import app.support.contract.HelpCenterPresenterImpl;
import app.support.contract.HelpCenterView;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.ThemedActivity;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.screens.tutor.simple.SimpleTutorActivity;

public final class SplashActivity extends ThemedActivity implements HelpCenterView {
    public HelpCenterCommon presenter;

    /**
     * Plain explicit intent with no extras; all routing happens in onCreate.
     */
    public static final Intent newIntent(Context packageContext) {
        return new Intent(packageContext, SplashActivity.class);
    }

    @Override
    public void showContent() {
        Extensions.startActivity(this, SimpleTutorActivity.class, true);
    }

    @Override
    public void showError() {
        Intent intent = MainActivity.newIntent(this, MainActivity.LaunchMode.NORMAL);
        Extensions.prepareForLaunch(intent);
        startActivity(intent);
        // Finishing removes the splash, so back from the main screen doesn't return here.
        finish();
    }

    @Override
    public int getThemeStyle() {
        return R.style.AppTheme_Splash;
    }

    @Override
    public void showLoading() {
        SdkBootstrap sdkBootstrap = SdkBootstrap.instance;
        // Reached only when tutorPassedWelcome is true, and always before the routing check below.
        SdkBootstrap.initializeSdk(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HelpCenterCommon helpCenterCommon;
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            helpCenterCommon = new HelpCenterPresenterImpl(this, getRepository());
            this.presenter = helpCenterCommon;
            // The cast holds because the object was built as HelpCenterPresenterImpl two lines up;
            // it gives access to the repository and view fields.
            HelpCenterPresenterImpl presenterImpl = (HelpCenterPresenterImpl) helpCenterCommon;
            if (presenterImpl.repository.user().config().tutorPassedWelcome()) {
                presenterImpl.view.showLoading();
            }
            // A completed tutor leads to the main screen, otherwise the tutor is shown.
            if (presenterImpl.repository.user().config().tutorCompleted()) {
                presenterImpl.view.showError();
            } else {
                presenterImpl.view.showContent();
            }
            return;
        }
        finish();
    }
}

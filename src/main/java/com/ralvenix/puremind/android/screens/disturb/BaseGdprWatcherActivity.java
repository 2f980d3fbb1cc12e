/*
 * Base activity that watches GDPR consent and, when the watcher asks for the consent dialog,
 * restarts the app from the splash screen in a new task. onCreate builds the GdprWatcher presenter
 * and posts a cache-clearing action to the main thread, and onResume passes the stored consent
 * flag to that presenter. The splashRedirected flag allows the redirect at most once per instance.
 */
package com.ralvenix.puremind.android.screens.disturb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.bootstrap.SdkBootstrap;
import app.disturb.gdpr.ClearGdprCacheAction;
import app.disturb.gdpr.GdprObserver;
import app.disturb.gdpr.GdprStateObserver;
import app.disturb.gdpr.GdprWatcher;
import app.disturb.gdpr.GdprWatcherView;
import app.core.context.BooleanStore;

import com.ralvenix.puremind.android.screens.ThemedActivity;
import com.ralvenix.puremind.android.screens.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseGdprWatcherActivity extends ThemedActivity implements GdprWatcherView {
    public GdprObserver presenter;
    public boolean splashRedirected;
    public final Observer<Boolean> gdprObserver = new GdprStateObserver<>(this);

    public static final Observer access$getGdprObserver$p(BaseGdprWatcherActivity baseGdprWatcherActivity) {
        return baseGdprWatcherActivity.gdprObserver;
    }

    /**
     * Throws an uninitialized-property exception when called before onCreate has set the
     * presenter.
     */
    public static final GdprObserver access$getPresenter$p(BaseGdprWatcherActivity baseGdprWatcherActivity) {
        GdprObserver gdprObserver = baseGdprWatcherActivity.presenter;
        if (gdprObserver != null) {
            return gdprObserver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onWelcomePassed() {
        Context applicationContext = getApplicationContext();
        // SDK setup receives the application context rather than this activity; a null context
        // throws through the Kotlin check.
        Intrinsics.checkNotNullExpressionValue((Object) applicationContext, "applicationContext");
        SdkBootstrap.initializeSdk(applicationContext);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new GdprWatcher(this, getRepository());
        postOnMainThread(new ClearGdprCacheAction(this));
    }

    @Override
    public void onDestroy() {
        // Observation of the consent store ends before the superclass teardown runs.
        BooleanStore.stopObserving(this.gdprObserver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        GdprObserver gdprObserver = this.presenter;
        // Every resume passes the current stored consent value to the watcher. A null presenter,
        // meaning onCreate has not run, throws.
        if (gdprObserver != null) {
            ((GdprWatcher) gdprObserver).onGdprConsentChanged(BooleanStore.getValue());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showGdprDialog() {
        // The first call stops consent observation, starts the splash screen with flags that clear
        // the existing task, and finishes this activity. Later calls do nothing.
        if (!this.splashRedirected) {
            this.splashRedirected = true;
            BooleanStore.stopObserving(this.gdprObserver);
            Intent newIntent = SplashActivity.newIntent(this);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            newIntent.setFlags(268468224);
            startActivity(newIntent);
            finish();
        }
    }
}

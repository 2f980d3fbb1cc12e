package com.app.main.android.base.startup;

import app.account.ABTestSource;
import app.account.OnboardingAbTest;
import app.ui.common.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralvenix.puremind.android.dal.FirebaseRemoteConfigInitializer;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

import io.reactivex.Single;

/**
 * Startup step for the remote configuration: hands the Firebase Remote Config instance to
 * FirebaseRemoteConfigInitializer, then lets ConfigRepository start loading its providers, and
 * draws the "Onboarding" A/B test unless one is stored, before the onboarding reads it.
 * Runs after StorageInitializer, since the repository opens the database.
 */
public final class ConfigurationInitializer implements Task {
    @Override
    public void execute() {
        new FirebaseRemoteConfigInitializer().init(FirebaseRemoteConfig.getInstance());
        Repository repository = new Repository(new RealmProvider().provide());
        repository.config().preload();
        Single.create(new ABTestSource<>(new OnboardingAbTest(repository))).blockingGet();
        repository.close();
    }
}

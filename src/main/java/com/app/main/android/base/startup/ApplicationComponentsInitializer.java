package com.app.main.android.base.startup;

import android.app.Application;

import app.bootstrap.SdkBootstrap;
import app.ui.common.Task;

/**
 * First startup step: the application-wide SDKs of SdkBootstrap (Crashlytics, then the Facebook
 * app events and AppsFlyer), then the RxJava error handler that hands undelivered errors to
 * RemoteLog.
 */
public final class ApplicationComponentsInitializer implements Task {
    public final Application application;

    public ApplicationComponentsInitializer(Application application) {
        this.application = application;
    }

    @Override
    public void execute() {
        SdkBootstrap.initializeApplication(this.application);
        SdkBootstrap.setErrorHandler();
    }
}

package com.app.main.android.base.startup;

import app.ui.common.Task;

/**
 * Startup step for the app's defaults, run before the database exists. The defaults live with the
 * classes that use them (DefaultsConfigProvider answers for the remote config, UserRepository and
 * ConfigRepository create the stored defaults on first read), so this step has nothing to set.
 */
public final class DefaultsInitializer implements Task {
    @Override
    public void execute() {
    }
}

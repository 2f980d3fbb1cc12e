package com.app.main.android.base.startup;

import app.bootstrap.DatabaseInitializer;
import app.core.context.AppContextHolder;
import app.ui.common.Task;

/**
 * Startup step that opens the storage: DatabaseInitializer sets the default Realm configuration
 * (schema version 19 and its Migration), which every RealmProvider opens afterwards.
 */
public final class StorageInitializer implements Task {
    @Override
    public void execute() {
        new DatabaseInitializer().initialize(new AppContextHolder().getContext());
    }
}

package com.app.main.android.base.startup;

import app.account.IncrementForegroundCount;
import app.core.context.AppInfoProvider;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.ChronicleRepository;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;

/**
 * Runs each time the app comes to the foreground: counts the session in the chronicle of the
 * running app version (created, with its first-start time, on the first session of that version).
 */
public final class SessionLifecycleHandler implements Task {
    @Override
    public void execute() {
        Repository repository = new Repository(new RealmProvider().provide());
        ChronicleRepository chronicles = repository.chronicle();
        int versionCode = new AppInfoProvider().getVersionCode();
        // The first session of a version saves its chronicle and gets back the unsaved object;
        // the count goes into the stored one, which the second lookup finds.
        chronicles.appChronicle(versionCode);
        AppChronicle chronicle = chronicles.appChronicle(versionCode);
        chronicles.changeObject(chronicle, IncrementForegroundCount.instance);
        repository.close();
    }
}

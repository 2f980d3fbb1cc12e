package com.app.main.android.base.startup;

import app.account.MarkAppLaunchedLogged;
import app.analytics.LoggerHolder;
import app.attribution.GetAttributionIdTask;
import app.core.context.AppContextHolder;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.EventsConfig;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;

/**
 * Runs each time the app comes to the foreground: logs APP_LAUNCHED_AGAIN once per install, the
 * first time the app is opened after having been in the foreground before, then asks for the
 * install attribution id while none has been fetched (GetAttributionIdTask).
 */
public final class AnalyticsLifecycleHandler implements Task {
    @Override
    public void execute() {
        Repository repository = new Repository(new RealmProvider().provide());
        AppChronicle firstChronicle = repository.chronicle().firstAppChronicle();
        EventsConfig eventsConfig = repository.config().eventsConfig();
        if (firstChronicle != null && firstChronicle.getBeenInForeground() > 0
                && !eventsConfig.getAppLaunchedAgainLogged()) {
            LoggerHolder.primaryLogger.logEvent("APP_LAUNCHED_AGAIN");
            repository.config().changeObject(eventsConfig, MarkAppLaunchedLogged.instance);
        }
        repository.close();
        new GetAttributionIdTask(new AppContextHolder().getContext()).execute();
    }
}

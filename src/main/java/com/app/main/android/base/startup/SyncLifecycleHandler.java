package com.app.main.android.base.startup;

import app.account.AdsConfigLoader;
import app.core.context.ErrorConsumer;
import app.core.context.NoOpConsumer;
import app.core.context.RepositoryCloser;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

/**
 * Runs each time the app comes to the foreground: reloads the ads config for the user's language
 * and checks the subscription status with the backend (as a language change does); the
 * repository is closed when the check ends.
 */
public final class SyncLifecycleHandler implements Task {
    @Override
    public void execute() {
        Repository repository = new Repository(new RealmProvider().provide());
        AdsConfigLoader adsConfigLoader = new AdsConfigLoader(repository);
        adsConfigLoader.refreshAdsConfig();
        adsConfigLoader.checkSubscription()
                .doFinally(new RepositoryCloser(repository))
                .subscribe(NoOpConsumer.INSTANCE, ErrorConsumer.INSTANCE);
    }
}

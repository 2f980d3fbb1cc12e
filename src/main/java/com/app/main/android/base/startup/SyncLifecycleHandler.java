package com.app.main.android.base.startup;

import app.account.AdsConfigLoader;
import app.account.GdprComplianceManager;
import app.account.GdprCompletionSaver;
import app.core.context.ErrorConsumer;
import app.core.context.NoOpConsumer;
import app.core.context.RepositoryCloser;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs each time the app comes to the foreground: uses the stored ads config (the bundled one for
 * the user's language when none is stored) and checks the subscription status with the backend,
 * which may send a newer config; the repository is closed when the check ends. It also publishes
 * the stored GDPR consent to the GDPR watchers and fetches the copy the backend keeps for this
 * device, which GdprCompletionSaver saves and publishes.
 */
public final class SyncLifecycleHandler implements Task {
    @Override
    public void execute() {
        Repository repository = new Repository(new RealmProvider().provide());
        AdsConfigLoader adsConfigLoader = new AdsConfigLoader(repository);
        adsConfigLoader.getAdsConfig();
        adsConfigLoader.checkSubscription()
                .doFinally(new RepositoryCloser(repository))
                .subscribe(NoOpConsumer.INSTANCE, ErrorConsumer.INSTANCE);
        Repository gdprRepository = new Repository(new RealmProvider().provide());
        GdprComplianceManager gdprManager = new GdprComplianceManager(gdprRepository);
        // The stored consent is published at once, so the GDPR watchers of this start see it
        // before the backend's copy arrives.
        gdprManager.publishGdprStatus(gdprManager.getGdprCompliance().getStatus());
        gdprRepository.account().updateGdprCompliance()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new RepositoryCloser(gdprRepository))
                .subscribe(new GdprCompletionSaver(gdprManager), ErrorConsumer.INSTANCE);
    }
}

/*
 * Presenter for the tips list. It holds the connectivity check, the drawable resolver, a content
 * manager over the repository and an alert builder, which the fragment and the row click listener
 * read directly, and it logs the screen view.
 */
package app.tips.list;

import app.account.ContentManager;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.dialog.AlertPropertyMaker;
import app.ui.common.Flag;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class TipsListPresenter extends BaseTipsListPresenter {
    public final AlertPropertyMaker errorMessageBuilder;
    /**
     * Defaults to false, and while it is false TipItemClickListener opens a tip without checking
     * connectivity.
     */
    public boolean isOfflineEnabled;
    public final Flag networkStateProvider;
    public final Provider resourcesProvider;
    public final ContentManager tipsDataSource;

    public TipsListPresenter(Flag flag, Provider provider, Repository repository) {
        // The checks run in the order network, resources, repository, so the first null argument
        // is the one reported.
        if (flag == null) {
            Intrinsics.checkNotNullParameter(null, "networkStateProvider");
            throw null;
        } else if (provider == null) {
            Intrinsics.checkNotNullParameter(null, "resourcesProvider");
            throw null;
        } else if (repository != null) {
            this.networkStateProvider = flag;
            this.resourcesProvider = provider;
            this.tipsDataSource = new ContentManager(repository);
            this.errorMessageBuilder = new AlertPropertyMaker(this.resourcesProvider);
        } else {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
    }

    @Override
    public void trackScreenView() {
        // Logs SH_TIPS_LIST with no parameters; if the shared logger is unset, this throws instead
        // of skipping the event.
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        if (eventLogger != null) {
            eventLogger.logEvent("SH_TIPS_LIST", new Pair[0]);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
    }
}

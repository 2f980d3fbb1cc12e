/*
 * Presenter for the profile screen. On each refresh it reads the account profile, the app
 * chronicle, the subscription status and the progress counts, then pushes them to the fragment's
 * header and week picker. Refresh runs on resume and on data change; the view start and stop hooks
 * do nothing. The ProgressSummary it builds is kept in summary and also given to the week picker
 * as its providers.
 */
package app.profile;

import android.annotation.SuppressLint;

import app.view.ids.ViewIds;
import app.account.AccountValidator;
import app.account.AppChronicleProvider;
import app.account.ContentProgressTracker;
import app.helpers.seekbar.ProfileHeaderInfo;

import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;
import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;
import com.ralvenix.puremind.android.ui.widget.MindfulWeekSelectorView;
import com.ralvenix.puremind.android.ui.widget.ProfileHeaderCollapsingLayout;

public final class ProfilePresenter extends ProfilePresenterBase {
    public final AccountValidator profileSource;
    public final ContentProgressTracker progressSource;
    public final AppChronicleProvider chronicleSource;
    public ProgressSummary summary;

    public ProfilePresenter(Repository repository) {
        super(repository);
        this.profileSource = new AccountValidator(repository);
        this.chronicleSource = new AppChronicleProvider(repository);
        this.progressSource = new ContentProgressTracker(repository);
    }

    @Override
    public final void onViewStarted() {
    }

    @Override
    public final void onViewStopped() {
    }

    @Override
    @SuppressLint("CheckResult")
    public final void refreshProfile() {
        // take a snapshot of the current user
        ProfileInfo profileInfo = profileSource.repository.account().profileInfo();
        // Snapshots every source first, so the header and week picker below show one consistent
        // read.
        AppChronicle appChronicle = chronicleSource.getAppChronicle();
        // subscriptionSource is inherited from SubscriptionHolder.
        SubscriptionStatus status = subscriptionSource.getSubscriptionStatus();
        SummaryContentProgress summaryContentProgress = progressSource.repository.chronicle().summaryContentProgress();
        int daysWithAnyProgress = progressSource.repository.chronicle().daysWithAnyProgress();

        // Any current subscription counts as premium.
        boolean isPremium = status.getCurrentSubscription() != null;
        // playback time rounded to whole minutes
        int minutes = (int) ((summaryContentProgress.getOverallPlaybackDurationSeconds() + 30) / 60);
        // The completed count is taken from the number of started sessions.
        int completed = summaryContentProgress.totalStartedSessions();

        // The name is null when there is no profile info. The second flag is the inverse of
        // premium.
        ProfileHeaderInfo info = new ProfileHeaderInfo(
                false,
                !isPremium,
                profileInfo != null ? profileInfo.getName() : null,
                null,
                minutes,
                completed,
                daysWithAnyProgress);

        // appChronicle is passed twice. ProfileStatsState forwards only info and the last
        // chronicle argument to the superclass.
        ProgressSummary stats = new ProfileStatsState(this, profileInfo, status, summaryContentProgress, daysWithAnyProgress, appChronicle, info, appChronicle);
        summary = stats;

        // With no view attached, the summary is stored but nothing is displayed.
        ProfileView view = getView();
        if (view != null) {
            ProfileFragment profileFragment = (ProfileFragment) view;
            ((ProfileHeaderCollapsingLayout) profileFragment.findCachedView(ViewIds.profileHeader))
                    .setProfileInfo(stats.info);
            ((MindfulWeekSelectorView) profileFragment.findCachedView(ViewIds.weekPicker))
                    .setProviders(stats);
        }
    }

    @Override
    public final void onDataChanged() {
        // A data change triggers a full refresh.
        refreshProfile();
    }
}

/*
 * Concrete ProgressSummary that ProfilePresenter builds on each refresh. Only the header info and
 * the last chronicle argument reach the superclass, which derives the week range from them. The
 * presenter reference is kept, and the other arguments are not stored.
 */
package app.profile;

import app.helpers.seekbar.ProfileHeaderInfo;

import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;
import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;

public final class ProfileStatsState extends ProgressSummary {
    public final ProfilePresenter presenter;

    public ProfileStatsState(ProfilePresenter profilePresenter, ProfileInfo profileInfo, SubscriptionStatus subscriptionStatus, SummaryContentProgress summaryContentProgress, int i, AppChronicle appChronicle, ProfileHeaderInfo headerInfo, AppChronicle appChronicle2) {
        super(headerInfo, appChronicle2);
        this.presenter = profilePresenter;
    }
}

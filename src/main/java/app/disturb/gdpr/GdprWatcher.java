/*
 * Reacts to GDPR consent updates: onGdprConsentChanged filters repeats and applyGdprConsent stores
 * the value and acts on it. The first call is always applied; later calls apply only when the
 * value differs from the stored consent. When the config marks the welcome tutor step as passed,
 * the view is told, and if consent is also not true, the tutor step is reset and the consent
 * dialog shown.
 */
package app.disturb.gdpr;

import app.account.ResetTutorStep;
import app.account.UserController;
import app.core.context.LoadingFlags;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * GDPR check
 */
public final class GdprWatcher implements GdprObserver {

    public final GdprWatcherView view;
    public final Repository repository;

    public Boolean consent;
    public boolean initialized;
    public final UserController configHelper;

    public GdprWatcher(@NotNull GdprWatcherView gdprWatcherView, @NotNull Repository repository) {
        this.view = gdprWatcherView;
        this.repository = repository;
        this.configHelper = (new UserController(this.repository));
    }

    public final void applyGdprConsent(Boolean gdprConsentGiven) {
        this.consent = gdprConsentGiven;
        if (this.repository.user().config().tutorPassedWelcome()) {
            view.onWelcomePassed();
        }
        // Null and false both count as no consent; the reset and dialog are skipped while
        // LoadingFlags.cancelled is set.
        if (!Intrinsics.areEqual(gdprConsentGiven, Boolean.valueOf(true)) && !LoadingFlags.cancelled
                && this.configHelper.getConfig().tutorPassedWelcome()) {
            this.configHelper.repository.user().changeUserConfig(ResetTutorStep.instance);
            this.view.showGdprDialog();
        }

    }

    public void onGdprConsentChanged(Boolean gdprConsentGiven) {
        if (this.initialized) {
            if (!Intrinsics.areEqual(this.consent, gdprConsentGiven)) {
                this.applyGdprConsent(gdprConsentGiven);
            }
        } else {
            this.initialized = true;
            this.applyGdprConsent(gdprConsentGiven);
        }

    }
}

/*
 * Drives the intro step's login errors: onReset logs a screen event through the shared simplified
 * logger, and onReady calls showFacebookError. Each of the two error methods moves the attached
 * view on with goNext, then reads the view again and, if one is still attached, builds a login
 * alert from alertFactory and shows it. Static access$ forwarders let other classes reach the view
 * and both error methods. The constructor wraps the resources provider in an alert maker and the
 * repository in an auth service.
 */
package app.tutor.intro;

import app.account.AuthService;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.tutor.BaseTutorFragment;
import app.ui.BaseFragment;
import app.ui.common.Flag;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class IntroPresenter extends IntroPresenterBase {
    /**
     * Built from the resources provider passed to the constructor; both error methods build their
     * alerts with it.
     */
    public final AlertPropertyMaker alertFactory;
    public final AuthService dataSource;
    public final Flag networkState;

    @Override
    public void onReset() {
        // LoggerHolder.simplified must be set before any reset; while it is null the Kotlin
        // runtime throws an uninitialized-property exception and no event is logged.
        EventLogger logger = LoggerHolder.simplified;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        logger.logEvent("SH_LOGIN_SCREEN", new Pair[0]);
    }

    public IntroPresenter(Flag flag, Provider provider, Repository repository) {
        // A null argument makes the Kotlin runtime throw with that parameter's name, before any
        // field is assigned.
        if (flag == null) {
            Intrinsics.checkNotNullParameter(null, "networkStateProvider");
            throw null;
        }
        if (provider == null) {
            Intrinsics.checkNotNullParameter(null, "resourcesProvider");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
        this.networkState = flag;
        this.alertFactory = new AlertPropertyMaker(provider);
        this.dataSource = new AuthService(repository);
    }

    public static final void access$showFacebookError(IntroPresenter presenter) {
        presenter.showFacebookError();
    }

    public static final void access$showGoogleError(IntroPresenter presenter) {
        presenter.showGoogleError();
    }

    public static final IntroView access$getView(IntroPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public void onReady() {
        showFacebookError();
    }

    public final void showGoogleError() {
        IntroView view = getView();
        if (view != null) {
            ((BaseTutorFragment) view).goNext();
        }
        // The view is fetched again after goNext rather than reusing the first reference, and each
        // fetch is null-checked, so no alert is shown when no view is attached at that point.
        IntroView nextView = getView();
        if (nextView != null) {
            AlertProperty alert = AlertPropertyMaker.makeAlert$default(this.alertFactory, R.string.log_in_alert_title,
                    R.string.google_login_error_cannot_access_google_account, "IntroPresenter.GOOGLE_AUTH_ERROR", false,
                    8);
            ((BaseFragment) nextView).showProperty(alert);
        }
    }

    public final void showFacebookError() {
        IntroView view = getView();
        if (view != null) {
            ((BaseTutorFragment) view).goNext();
        }
        IntroView nextView = getView();
        if (nextView != null) {
            AlertProperty alert = AlertPropertyMaker.makeAlert$default(this.alertFactory, R.string.log_in_alert_title,
                    R.string.facebook_login_error_cannot_access_facebook_account, "IntroPresenter.FB_AUTH_ERROR", false,
                    8);
            ((BaseFragment) nextView).showProperty(alert);
        }
    }
}

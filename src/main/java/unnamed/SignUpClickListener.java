/*
 * Handles the intro screen's three buttons. Kind 0 tells the fragment the intro is finished. Kinds
 * 1 and 2 follow one pattern: offline they show a connection-lost alert on the presenter's view,
 * and online they log an analytics event, make the view go back, and then start Facebook login or
 * Google sign-in from the same view. The logger comes from a static holder that must be set before
 * these clicks; if it is null, the click throws before any navigation happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.dialog.AlertPropertyMaker;
import app.network.ConnectivityStatus;
import app.login.FacebookLoginHelper;
import app.login.GoogleLogin;
import app.ui.BaseFragment;
import app.tutor.BaseTutorFragment;
import app.tutor.intro.IntroFragment;
import app.tutor.intro.IntroPresenter;
import app.tutor.intro.IntroPresenterCallback;
import app.tutor.intro.IntroView;

/** Runs one of the intro screen click actions, chosen by {@code kind}. */
public final class SignUpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SignUpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IntroFragment.notifyIntroFinished((IntroFragment) target);
                break;
            case 1: {
                IntroPresenter presenter = (IntroPresenter) IntroFragment.presenterOf((IntroFragment) target);
                // Connectivity is checked first, so an offline click neither logs nor navigates.
                if (((ConnectivityStatus) presenter.networkState).isConnected()) {
                    EventLogger primaryLogger = LoggerHolder.primaryLogger;
                    if (primaryLogger != null) {
                        // The event carries no parameters, as the empty Pair array shows.
                        primaryLogger.logEvent("SH_FB_CONF_SCREEN", new kotlin.Pair[0]);
                        IntroView view2 = presenter.getView();
                        if (view2 != null) {
                            ((BaseTutorFragment) view2).goBack();
                        }

                        // The view is fetched again after goBack rather than reused, and login
                        // starts only if a view is still present.
                        IntroView view3 = presenter.getView();
                        if (view3 != null) {
                            IntroFragment fragment = (IntroFragment) view3;
                            FacebookLoginHelper loginHelper = FacebookLoginHelper.INSTANCE;
                            // The callback is built with the same fragment that starts the login.
                            FacebookLoginHelper.getInstance().logIn(fragment, new IntroPresenterCallback(fragment));
                        }
                    } else {
                        // A null primary logger raises Kotlin's uninitialized-property exception
                        // here, so no navigation or login follows.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("simplified");
                        throw null;
                    }
                } else {
                    IntroView introView = presenter.getView();
                    if (introView != null) {
                        ((BaseFragment) introView).showProperty(presenter.alertFactory.makeConnectionLost(false));
                    }
                }
            }
            break;
            case 2: {
                IntroPresenter presenter = (IntroPresenter) IntroFragment.presenterOf((IntroFragment) target);
                if (((ConnectivityStatus) presenter.networkState).isConnected()) {
                    EventLogger primaryLogger = LoggerHolder.primaryLogger;
                    if (primaryLogger != null) {
                        // Same flow as the Facebook branch, with its own event name and Google
                        // sign-in in place of Facebook login.
                        primaryLogger.logEvent("SH_SIGNUP_GMAIL_SCREEN", new kotlin.Pair[0]);
                        IntroView view2 = presenter.getView();
                        if (view2 != null) {
                            ((BaseTutorFragment) view2).goBack();
                        }

                        IntroView view3 = presenter.getView();
                        if (view3 != null) {
                            IntroFragment fragment = (IntroFragment) view3;
                            Intent signInIntent = GoogleLogin.Companion.getInstance().getClient().getSignInIntent();
                            // Starting for a result sends the sign-in outcome to this fragment's
                            // onActivityResult with request code 300.
                            fragment.startActivityForResult(signInIntent, 300);
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("simplified");
                        throw null;
                    }
                } else {
                    IntroView introView = presenter.getView();
                    if (introView != null) {
                        ((BaseFragment) introView).showProperty(presenter.alertFactory.makeConnectionLost(false));
                    }
                }
            }
            break;
            default:
                throw null;
        }
    }
}

/*
 * Handles Google sign-in results for the intro screen. One instance, created by the first
 * Companion.getInstance through SafeLazy, holds a context from which options and client are built
 * lazily. onActivityResult acts on request 300, reads the last signed-in account, and with an
 * email starts the Google sign-up chain on the presenter's AuthService; with no email it signs out
 * and shows the Google error, as it does for any result other than RESULT_OK. Results reach the
 * presenter's consumers on the main thread.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import app.account.AuthService;
import app.account.GoogleLoginMapper;
import app.account.ProfileUpdater;
import app.account.RegisterErrorMapperAlt;
import app.account.UserConfigMapperAlt;
import app.core.context.AppContextHolder;
import app.fit.SafeLazy;
import app.tutor.intro.IntroFailureConsumer;
import app.tutor.intro.IntroFragment;
import app.tutor.intro.IntroPresenter;
import app.tutor.intro.IntroResultListener;
import app.tutor.intro.ProfileSuccessStep1Consumer;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;

public final class GoogleLogin {
    /**
     * The client is built from this holder's context on first use; onActivityResult reads the
     * shared instance's holder, not this one's.
     */
    public final AppContextHolder resultHolder = new AppContextHolder();

    public final Lazy gso$delegate; // GoogleSignInOptions
    public final Lazy client$delegate; // GoogleSignInClient

    public GoogleLogin() {
        this.gso$delegate = LazyKt.lazy(GoogleOptionsFactory.INSTANCE);
        this.client$delegate = LazyKt.lazy(new GoogleClientFactory(this));
    }

    public GoogleLogin(DefaultConstructorMarker marker) {
        this();
    }

    public static final AppContextHolder getResultHolder(GoogleLogin login) {
        return login.resultHolder;
    }

    public static final GoogleSignInOptions getGso(GoogleLogin login) {
        return (GoogleSignInOptions) login.gso$delegate.getValue();
    }

    public final GoogleSignInClient getClient() {
        return (GoogleSignInClient) client$delegate.getValue();
    }

    public final boolean onActivityResult(int requestCode, int resultCode, Intent data, GoogleLoginListener listener) {
        // Other request codes are ignored; every path returns false.
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                // A null account gives a null email and so the error branch.
                GoogleSignInAccount result = GoogleSignIn.getLastSignedInAccount(Companion.getInstance().resultHolder.getContext());
                String email = result != null ? result.getEmail() : null;
                if (email != null) {
                    if (listener != null) {
                        // The listener must be an IntroResultListener, as each branch casts it.
                        IntroFragment introFragment = ((IntroResultListener) listener).fragment;
                        IntroPresenter requirePresenter = (IntroPresenter) IntroFragment.presenterOf(introFragment);
                        AuthService authService = requirePresenter.dataSource;
                        // Sign-up errors pass through RegisterErrorMapperAlt, then
                        // GoogleLoginMapper and UserConfigMapperAlt run with the email;
                        // ProfileUpdater runs on the main thread before
                        // ProfileSuccessStep1Consumer, and failures go to IntroFailureConsumer.
                        authService.repository.account().signUpGoogle(email)
                                .onErrorResumeNext(RegisterErrorMapperAlt.instance)
                                .flatMap(new GoogleLoginMapper(authService, email))
                                .flatMap(new UserConfigMapperAlt(authService))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new ProfileUpdater(authService))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProfileSuccessStep1Consumer(requirePresenter), new IntroFailureConsumer(requirePresenter));
                    }
                } else {
                    // Signs the account without an email out before the error is shown.
                    signOut();
                    if (listener != null) {
                        ((IntroPresenter) IntroFragment.presenterOf(((IntroResultListener) listener).fragment)).showGoogleError();
                    }
                }
            } else if (listener != null) {
                ((IntroPresenter) IntroFragment.presenterOf(((IntroResultListener) listener).fragment)).showGoogleError();
            }
        }
        return false;
    }

    public final void signOut() {
        GoogleSignInClient client = (GoogleSignInClient) client$delegate.getValue();
        client.signOut();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final GoogleLogin getInstance() {
            return GoogleLogin.instanceHolder.getValue();
        }
    }

    /**
     * Created once, on the first getInstance, through GoogleLoginFactory.
     */
    public static final SafeLazy<GoogleLogin> instanceHolder = new SafeLazy<>(GoogleLoginFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
}

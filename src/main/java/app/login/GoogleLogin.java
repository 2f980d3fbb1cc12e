package app.login;

import android.app.Activity;
import android.content.Context;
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

import a.a.b.b.a.s;

import b.f.a.c.b.a.d.GoogleSignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import c.b.a.a.AndroidSchedulers;

import d.Lazy;
import d.c.b.DefaultConstructorMarker;

public final class GoogleLogin {
    public final AppContextHolder resultHolder = new AppContextHolder();

    public final Lazy gso$delegate; // GoogleSignInOptions
    public final Lazy client$delegate; // GoogleSignInClient

    public GoogleLogin() {
        this.gso$delegate = b.f.a.c.e.d.a.b_2.a(GoogleOptionsFactory.INSTANCE);
        this.client$delegate = b.f.a.c.e.d.a.b_2.a(new GoogleClientFactory(this));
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
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                GoogleSignInAccount result = s.b(Companion.getInstance().resultHolder.getContext());
                String email = result != null ? result.K() : null;
                if (email != null) {
                    if (listener != null) {
                        IntroFragment introFragment = ((IntroResultListener) listener).fragment;
                        IntroPresenter requirePresenter = IntroFragment.requirePresenter(introFragment);
                        AuthService authService = requirePresenter.authService;
                        authService.repository.account().signUpGoogle(email)
                                .c(RegisterErrorMapperAlt.instance)
                                .a(new GoogleLoginMapper(authService, email))
                                .a(new UserConfigMapperAlt(authService))
                                .a(AndroidSchedulers.mainThread())
                                .b(new ProfileUpdater(authService))
                                .a(AndroidSchedulers.mainThread())
                                .a(new ProfileSuccessStep1Consumer(requirePresenter), new IntroFailureConsumer(requirePresenter));
                    }
                } else {
                    signOut();
                    if (listener != null) {
                        IntroFragment.requirePresenter(((IntroResultListener) listener).fragment).onGoogleSignInFailed();
                    }
                }
            } else if (listener != null) {
                IntroFragment.requirePresenter(((IntroResultListener) listener).fragment).onGoogleSignInFailed();
            }
        }
        return false;
    }

    public final void signOut() {
        GoogleSignInClient client = (GoogleSignInClient) client$delegate.getValue();
        b.f.a.c.e.a.e_2 apiClient = client.g;
        Context context = client.a_5;
        int immediateResult = client.d() != 3 ? 0 : 1;
        b.f.a.c.b.a.d.a.i.a.a("Signing out");
        b.f.a.c.b.a.d.a.i.a(context);
        BasePendingResult result;
        if (immediateResult != 0) {
            // the result is already known, no call to the api client
            Status status = Status.a_5;
            s.a((Object) status, (Object) "Result must not be null");
            result = new b.f.a.c.e.a.a.l(apiClient);
            result.a((b.f.a.c.e.a.j) status);
        } else {
            result = apiClient.b(new b.f.a.c.b.a.d.a.j(apiClient));
        }
        b.f.a.c.e.d.q.a(result);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final GoogleLogin getInstance() {
            return GoogleLogin.instanceHolder.getValue();
        }
    }

    public static final SafeLazy<GoogleLogin> instanceHolder = new SafeLazy<>(GoogleLoginFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
}

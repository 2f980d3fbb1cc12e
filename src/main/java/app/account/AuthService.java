/*
 * Signs a user in and out through the account repository and supplies the password-reset address.
 * Login takes the repository's login result into a profile fetch from the shared AuthApi, then
 * passes each profile to ProfileSaver on the Android main thread so it is stored locally.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.auth.LoginData;

import app.network.AuthApi;
import app.network.AuthApiHolder;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class AuthService {
    public final Repository repository;
    public final AuthApi helper;

    public AuthService(Repository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
        new AuthApiHolder();
        // The holder is constructed before its static authApi field is read, and the service keeps
        // that one API for profile fetches.
        this.helper = AuthApiHolder.authApi;
    }

    public final Observable<ProfileInfo> login(LoginData loginData) {
        Intrinsics.checkParameterIsNotNull(loginData, "loginData");
        // The saver comes after observeOn, so the local profile replace runs on the main thread;
        // nothing runs until a subscriber attaches.
        return this.repository.account().login(loginData.getEmail(), loginData.getPassword()).flatMap(new LoadSessionAfterLogin(this)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ProfileSaver(this));
    }

    public final Single<String> forgotPasswordUrl() {
        // Single.just builds the address when this method is called, not when the Single is
        // subscribed.
        Single<String> just = Single.just(app.network.BackendUrl.of("https://meditation.example/reset_password_request"));
        Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(FORGOT_URL)");
        return just;
    }

    public final Completable logout() {
        // fromAction waits to log out until the Completable is subscribed, and each subscription
        // logs out again.
        Completable fromAction = Completable.fromAction(new LogoutAction(this));
        Intrinsics.checkExpressionValueIsNotNull(fromAction, "Completable.fromAction {\u2026tory.account().logout() }");
        return fromAction;
    }
}

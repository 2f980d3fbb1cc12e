/*
 * Combines local account data kept in Realm with the remote auth API. Login, sign-up, password
 * reset and GDPR fetch calls return the API's Observable unchanged. Profile and GDPR records fall
 * back to fresh unsaved objects when none is stored, and are changed inside transactions inherited
 * from BasicRealmRepository. setGdprCompliance writes locally first and then sends the new values.
 * logout deletes the stored profile before signing out of the social providers.
 */
package com.ralvenix.puremind.android.dal;

import app.login.FacebookLoginHelper;
import app.login.GoogleLogin;
import app.network.AuthApi;
import app.network.AuthApiHolder;

import io.reactivex.Observable;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountRepository extends BasicRealmRepository {
    /**
     * Taken once from AuthApiHolder in the constructor; every network method here goes through it.
     */
    public final AuthApi restApi;

    public final void changeProfileInfo(Function1<? super ProfileInfo, Unit> changer) {
        Intrinsics.checkParameterIsNotNull(changer, "changer");
        // The profile is looked up when the change runs, not now; if none is stored, a new
        // ProfileInfo is changed and then inserted.
        this.changeObject(changer, new AccountRepository.ProfileInfoProvider());
    }

    public final GdprCompliance currentGdprCompliance() {
        GdprCompliance compliance = this.findFirst(GdprCompliance.class);
        if (compliance == null) {
            // With nothing stored, an unsaved compliance built with false is returned, so callers
            // never get null.
            compliance = new GdprCompliance(false);
        }

        return compliance;
    }

    public final Observable<String> login(String email, String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        return this.restApi.login(email, password);
    }

    public final Observable<String> loginFacebook(String token, String email) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(email, "email");
        return this.restApi.loginWithFacebook(token, email);
    }

    public final Observable<String> loginGoogle(String idToken) {
        Intrinsics.checkParameterIsNotNull(idToken, "idToken");
        return this.restApi.loginWithGoogle(idToken);
    }

    public final void logout() {
        // ProfileInfoClearer deletes every stored ProfileInfo in one transaction, and this
        // finishes before the provider sign-outs run.
        this.executeTransaction((Function1) ProfileInfoClearer.INSTANCE);
        // Also sign out of the social login providers.
        FacebookLoginHelper.getInstance().logOut();
        GoogleLogin.Companion.getInstance().signOut();
    }

    public final ProfileInfo profileInfo() {
        ProfileInfo info = this.findFirst(ProfileInfo.class);
        if (info == null) {
            // Falls back to an unsaved empty ProfileInfo, so callers never get null.
            info = new ProfileInfo();
        }

        return info;
    }

    public final void replaceGdprCompliance(GdprCompliance gdprCompliance, boolean synced) {
        Intrinsics.checkParameterIsNotNull(gdprCompliance, "gdprCompliance");
        // Only the synced flag changes; the object is then written with insertOrUpdate.
        this.changeObject(gdprCompliance, (Function1) (new GdprComplianceSyncSetter(synced)));
    }

    public final void replaceProfileInfo(ProfileInfo profileInfo) {
        Intrinsics.checkParameterIsNotNull(profileInfo, "profileInfo");
        // insertOrUpdate replaces the stored record that has the same key with this object's
        // values.
        this.saveObject(profileInfo);
    }

    public final Observable<String> resetPassword(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        return this.restApi.resetPassword(email);
    }

    public final Observable<Unit> setGdprCompliance(final Boolean status, GdprCompliance gdprCompliance) {
        Intrinsics.checkParameterIsNotNull(gdprCompliance, "gdprCompliance");
        // The change runs first, so getStatus and getTimestamp below read the new status and the
        // fresh timestamp rather than the old ones.
        this.changeObject(gdprCompliance, (Function1) (new GdprComplianceStatusSetter(status)));
        return this.restApi.setGdprCompliance(gdprCompliance.getStatus(), gdprCompliance.getTimestamp());
    }

    public final Observable<String> signUp(String email, String password, String name) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(name, "name");
        return this.restApi.signUp(email, password, name);
    }

    public final Observable<String> signUpFacebook(String email, String accessToken, String name, String surname, String country, String city) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(surname, "surname");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(city, "city");
        return this.restApi.signUpWithFacebook(email, accessToken, name, surname, country, city);
    }

    public final Observable<String> signUpGoogle(String idToken) {
        Intrinsics.checkParameterIsNotNull(idToken, "idToken");
        return this.restApi.signUpWithGoogle(idToken);
    }

    public final Observable<GdprCompliance> updateGdprCompliance() {
        AuthApi restApi = this.restApi;
        // Calls the service directly with the API's current auth token and user id; the result is
        // returned, not stored.
        return restApi.service.getGdprCompliance(restApi.authToken(), restApi.userId());
    }

    public AccountRepository(Realm realm) {
        super(realm);
        Intrinsics.checkParameterIsNotNull(realm, "realm");
        // restApi keeps whatever AuthApiHolder.authApi holds at this moment; later changes to that
        // static field are not seen by this repository.
        new AuthApiHolder();
        this.restApi = AuthApiHolder.authApi;
    }

    /**
     * Calls profileInfo() again on each invoke, so changeProfileInfo works on the profile as
     * stored when the change runs.
     */
    final class ProfileInfoProvider extends Lambda<ProfileInfo> implements Function0<ProfileInfo> {
        @Override
        public final ProfileInfo invoke() {
            return AccountRepository.this.profileInfo();
        }

        ProfileInfoProvider() {
            super(0);
        }
    }
}

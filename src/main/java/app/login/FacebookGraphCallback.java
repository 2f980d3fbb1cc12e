/*
 * Handles the Graph "me" response requested by FacebookLoginHelper.fetchProfile. On success it
 * stores the email on the helper, reads names and the nested location, and, through the listener's
 * IntroFragment presenter, starts the Facebook sign-up chain on its AuthService, whose result
 * reaches the presenter's success or error consumer on the main thread. On a Graph error it only
 * calls onIntroReady. The listener must be an IntroPresenterCallback, as both branches cast it.
 */
package app.login;

import app.account.AuthService;
import app.account.FacebookLoginMapper;
import app.account.ProfileInfoSaver;
import app.account.RegisterErrorMapper;
import app.account.UserConfigMapper;
import app.tutor.intro.IntroErrorConsumer;
import app.tutor.intro.IntroFragment;
import app.tutor.intro.IntroPresenter;
import app.tutor.intro.IntroPresenterCallback;
import app.tutor.intro.ProfileSuccessStep2Consumer;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookLoginHelper helper;
    public final FacebookLoginHelper.LoginListener listener;
    public final AccessToken token;

    public FacebookGraphCallback(FacebookLoginHelper facebookLoginHelper, FacebookLoginHelper.LoginListener loginListener, AccessToken accessToken) {
        this.helper = facebookLoginHelper;
        this.listener = loginListener;
        this.token = accessToken;
    }

    public final void onCompleted(JSONObject json, GraphResponse graphResponse) {
        Intrinsics.checkExpressionValueIsNotNull(graphResponse, "response");
        FacebookLoginHelper.LoginListener loginListener;
        // The json argument is read only when the response carries no error.
        if (graphResponse.getError() == null) {
            // optString gives an empty string for a missing key, so email, first_name and
            // last_name are not null here; setBirthday and setGender keep nothing.
            FacebookLoginHelper.setEmail(this.helper, json.optString("email"));
            FacebookLoginHelper.setBirthday(this.helper, json.optString("birthday"));
            FacebookLoginHelper.setGender(this.helper, json.optString("gender"));
            String firstName = json.optString("first_name");
            String lastName = json.optString("last_name");
            // Location is nested twice, matching the requested field location{location}:
            // {"location":{"location":{"country":"X","city":"Y"}}} yields X and Y, while a missing
            // object leaves both null.
            JSONObject location = json.optJSONObject("location");
            JSONObject innerLocation;
            if (location != null) {
                innerLocation = location.optJSONObject("location");
            } else {
                innerLocation = null;
            }
            String country = innerLocation != null ? innerLocation.optString("country") : null;
            String city = innerLocation != null ? innerLocation.optString("city") : null;
            loginListener = this.listener;
            if (loginListener != null) {
                String token = this.token.getToken();
                Intrinsics.checkExpressionValueIsNotNull((Object) token, "token.token");
                String email = FacebookLoginHelper.getEmail(this.helper);
                // Nulls become empty strings before sign-up, so a profile without a location sends
                // "" for country and city.
                String emailOrEmpty = email != null ? email : "";
                String countryOrEmpty = country != null ? country : "";
                String cityOrEmpty = city != null ? city : "";
                IntroFragment introFragment = ((IntroPresenterCallback) loginListener).fragment;
                IntroPresenter requirePresenter = (IntroPresenter) IntroFragment.presenterOf(introFragment);
                AuthService authService = requirePresenter.dataSource;
                // Sign-up errors pass through RegisterErrorMapper, then FacebookLoginMapper and
                // UserConfigMapper run in turn with the same token and email; ProfileInfoSaver
                // runs on the main thread before ProfileSuccessStep2Consumer, and failures go to
                // IntroErrorConsumer.
                authService.repository.account()
                        .signUpFacebook(emailOrEmpty, token, firstName, lastName, countryOrEmpty, cityOrEmpty)
                        .onErrorResumeNext(RegisterErrorMapper.instance)
                        .flatMap(new FacebookLoginMapper(authService, token, emailOrEmpty))
                        .flatMap(new UserConfigMapper(authService))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new ProfileInfoSaver(authService))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProfileSuccessStep2Consumer(requirePresenter), new IntroErrorConsumer(requirePresenter));
            }
            return;
        }
        // Reached only on a Graph error, where onIntroReady is the single signal sent.
        loginListener = this.listener;
        if (loginListener != null) {
            ((IntroPresenterCallback) loginListener).onIntroReady();
        }
    }
}

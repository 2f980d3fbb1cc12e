/*
 * An RxJava mapping function that turns an incoming id string into the ads registration call. It
 * collects the app build, device type, app id, version name, AppsFlyer id and the default locale's
 * language from the client, then passes them with the fixed value "1.0". The ads service is built
 * lazily on the first use. A null input makes Intrinsics throw.
 */
package app.network.api;

import com.ralvenix.puremind.android.network.v0.AdsTemplate;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class AdsRegistrationMapper<T, R> implements Function {
    public final PureMindApiClient client;

    public AdsRegistrationMapper(PureMindApiClient pureMindApiClient) {
        this.client = pureMindApiClient;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        if (str != null) {
            AdsTemplate template = PureMindApiClient.getServiceAds(this.client);
            String appBuild = this.client.getAppBuild();
            String deviceType = this.client.getDeviceType();
            String appId = this.client.getAppId();
            String versionName = this.client.getVersionName();
            String appsFlyerUid = this.client.getAppsFlyerUid();
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            String language = locale.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull((Object) language, "Locale.getDefault().language");
            // Argument order matters: the incoming string goes fifth, between the version name and
            // the AppsFlyer id.
            return template.registerAds(appBuild, deviceType, appId, versionName, str, appsFlyerUid, "1.0", language);
        }
        Intrinsics.checkParameterIsNotNull(str, "idfa");
        throw null;
    }
}

/*
 * An RxJava mapping function that turns an incoming string into the Google in-app validation call.
 * The product id and version code are fixed at construction; the build, app id, version name and
 * AppsFlyer id come from the client at call time. A null input makes Intrinsics throw.
 */
package app.network.api;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseValidator<T, R> implements Function {
    public final PureMindApiClient interactor;
    public final String productId;
    public final int versionCode;

    public InAppPurchaseValidator(PureMindApiClient pureMindApiClient, String str, int i) {
        this.interactor = pureMindApiClient;
        this.productId = str;
        this.versionCode = i;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        if (str != null) {
            return PureMindApiClient.getServiceValidator(this.interactor).inAppValidateGoogle(this.productId, this.versionCode, this.interactor.getAppBuild(), this.interactor.getAppId(), this.interactor.getVersionName(), str, this.interactor.getAppsFlyerUid());
        }
        Intrinsics.checkParameterIsNotNull(str, "it");
        throw null;
    }
}

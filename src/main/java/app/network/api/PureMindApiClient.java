/*
 * The concrete client. It keeps three Retrofit services (ads, alias and validator), each built on
 * first access through buildRetrofit with its own base url and then reused by this client. The
 * static accessors read them through their Lazy holders. serviceDelegates keeps property
 * references at index 0 for alias, 1 for validator and 2 for ads.
 */
package app.network.api;

import com.ralvenix.puremind.android.network.v0.AdsTemplate;
import com.ralvenix.puremind.android.network.v0.ValidatorTemplate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PureMindApiClient extends ApiClient {
    public static final KProperty[] serviceDelegates;
    /**
     * The providers only store this; buildRetrofit is not called until a Lazy is first read.
     */
    public final Lazy serviceAds = LazyKt.lazy(new AdsServiceProvider(this));
    public final Lazy serviceAlias = LazyKt.lazy(new AliasServiceProvider(this));
    public final Lazy serviceValidator = LazyKt.lazy(new ValidatorServiceProvider(this));

    static {
        // The order here sets the indexes that the accessors below use: 0 alias, 1 validator, 2
        // ads.
        KProperty[] kPropertyArr = new KProperty[3];
        PropertyReference1Impl aliasReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PureMindApiClient.class), "serviceAlias",
                "getServiceAlias()Lcom/ralvenix/puremind/android/network/v0/AliasTemplate;");
        Reflection.property1(aliasReference);
        kPropertyArr[0] = aliasReference;
        PropertyReference1Impl validatorReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PureMindApiClient.class), "serviceValidator",
                "getServiceValidator()Lcom/ralvenix/puremind/android/network/v0/ValidatorTemplate;");
        Reflection.property1(validatorReference);
        kPropertyArr[1] = validatorReference;
        PropertyReference1Impl adsReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PureMindApiClient.class), "serviceAds",
                "getServiceAds()Lcom/ralvenix/puremind/android/network/v0/AdsTemplate;");
        Reflection.property1(adsReference);
        kPropertyArr[2] = adsReference;
        serviceDelegates = kPropertyArr;
    }

    public PureMindApiClient() {
    }

    /**
     * Index 2 matches the ads reference; the service is built on the first call and cached for
     * this client.
     */
    public static final AdsTemplate getServiceAds(PureMindApiClient client) {
        Lazy lazy = client.serviceAds;
        KProperty kProperty = serviceDelegates[2];
        return (AdsTemplate) lazy.getValue();
    }

    /**
     * Index 1 matches the validator reference; InAppPurchaseValidator reaches the service through
     * this accessor.
     */
    public static final ValidatorTemplate getServiceValidator(PureMindApiClient client) {
        Lazy lazy = client.serviceValidator;
        KProperty kProperty = serviceDelegates[1];
        return (ValidatorTemplate) lazy.getValue();
    }
}

package app.network.api;

import com.ralvenix.puremind.android.network.v0.AdsTemplate;
import com.ralvenix.puremind.android.network.v0.ValidatorTemplate;

import d.Lazy;
import d.c.b.PropertyReference1Impl;
import d.c.b.Reflection;
import d.e.KProperty;

/**
 * Holds the ads, alias and validator services; each is built from the shared builder on first
 * access and reused by this client afterwards.
 */
public final class PureMindApiClient extends ApiClient {
    public static final KProperty[] serviceDelegates;
    public final Lazy serviceAds = b.f.a.c.e.d.a.b_2.a(new AdsServiceProvider(this));
    public final Lazy serviceAlias = b.f.a.c.e.d.a.b_2.a(new AliasServiceProvider(this));
    public final Lazy serviceValidator = b.f.a.c.e.d.a.b_2.a(new ValidatorServiceProvider(this));

    static {
        // Slot indices must stay aligned with the getters: alias at 0, validator at 1, ads at 2.
        KProperty[] kPropertyArr = new KProperty[3];
        PropertyReference1Impl aliasReference = new PropertyReference1Impl(Reflection.a(PureMindApiClient.class), "serviceAlias",
                "getServiceAlias()Lcom/ralvenix/puremind/android/network/v0/AliasTemplate;");
        Reflection.a.a(aliasReference);
        kPropertyArr[0] = aliasReference;
        PropertyReference1Impl validatorReference = new PropertyReference1Impl(Reflection.a(PureMindApiClient.class), "serviceValidator",
                "getServiceValidator()Lcom/ralvenix/puremind/android/network/v0/ValidatorTemplate;");
        Reflection.a.a(validatorReference);
        kPropertyArr[1] = validatorReference;
        PropertyReference1Impl adsReference = new PropertyReference1Impl(Reflection.a(PureMindApiClient.class), "serviceAds",
                "getServiceAds()Lcom/ralvenix/puremind/android/network/v0/AdsTemplate;");
        Reflection.a.a(adsReference);
        kPropertyArr[2] = adsReference;
        serviceDelegates = kPropertyArr;
    }

    public PureMindApiClient() {
    }

    /**
     * Used by AdsRegistrationMapper; the first call builds the ads service.
     */
    public static final AdsTemplate getServiceAds(PureMindApiClient client) {
        Lazy lazy = client.serviceAds;
        KProperty kProperty = serviceDelegates[2];
        return (AdsTemplate) lazy.getValue();
    }

    public static final ValidatorTemplate getServiceValidator(PureMindApiClient client) {
        Lazy lazy = client.serviceValidator;
        KProperty kProperty = serviceDelegates[1];
        return (ValidatorTemplate) lazy.getValue();
    }
}

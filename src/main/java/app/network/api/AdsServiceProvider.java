/*
 * Builds the ads Retrofit service from the client's shared builder, with the ads base url;
 * PureMindApiClient's serviceAds Lazy runs this once, on the first getServiceAds.
 */
package app.network.api;

import com.ralvenix.puremind.android.network.v0.AdsTemplate;

import app.network.BackendUrl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsServiceProvider extends Lambda implements Function0 {
    public final PureMindApiClient client;

    public AdsServiceProvider(PureMindApiClient pureMindApiClient) {
        super(0);
        this.client = pureMindApiClient;
    }

    @Override
    public final Object invoke() {
        return (AdsTemplate) this.client.buildRetrofit(BackendUrl.of("https://ads.backend.example/")).create(AdsTemplate.class);
    }
}

/*
 * Builds the validator Retrofit service from the client's shared builder, with the validator base
 * url; PureMindApiClient's serviceValidator Lazy invokes it once, on the first
 * getServiceValidator.
 */
package app.network.api;

import com.ralvenix.puremind.android.network.v0.ValidatorTemplate;

import app.network.BackendUrl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValidatorServiceProvider extends Lambda implements Function0 {
    public final PureMindApiClient client;

    public ValidatorServiceProvider(PureMindApiClient pureMindApiClient) {
        super(0);
        this.client = pureMindApiClient;
    }

    @Override
    public final Object invoke() {
        return (ValidatorTemplate) this.client.buildRetrofit(BackendUrl.of("https://validator.backend.example/auth/")).create(ValidatorTemplate.class);
    }
}

/*
 * Builds the alias Retrofit service from the client's shared builder, with the alias base url;
 * PureMindApiClient's serviceAlias Lazy invokes it at most once per client.
 */
package app.network.api;

import com.ralvenix.puremind.android.network.v0.AliasTemplate;

import app.network.BackendUrl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AliasServiceProvider extends Lambda implements Function0 {
    public final PureMindApiClient client;

    public AliasServiceProvider(PureMindApiClient pureMindApiClient) {
        super(0);
        this.client = pureMindApiClient;
    }

    @Override
    public final Object invoke() {
        return (AliasTemplate) this.client.buildRetrofit(BackendUrl.of("https://alias.backend.example/auth/")).create(AliasTemplate.class);
    }
}

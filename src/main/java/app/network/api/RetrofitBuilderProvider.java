/*
 * The initializer behind ApiClient.retrofitBuilder: a single stateless instance that builds the
 * shared Retrofit builder with no application interceptors.
 */
package app.network.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetrofitBuilderProvider extends Lambda implements Function0 {
    public static final RetrofitBuilderProvider instance = new RetrofitBuilderProvider();

    public RetrofitBuilderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ApiClient.ApiClientFactory.createBuilder(ApiClient.factory, null);
    }
}

package app.network.api;

import d.c.a.Function0;
import d.c.b.Lambda;

public final class RetrofitBuilderProvider extends Lambda implements Function0 {
    public static final RetrofitBuilderProvider instance = new RetrofitBuilderProvider();

    public RetrofitBuilderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Passes no extra interceptors, so this builder gets only the logging interceptor that
        // createBuilder always adds.
        return ApiClient.ApiClientFactory.createBuilder(ApiClient.factory, null);
    }
}

/*
 * OkHttp interceptor that adds three headers to every outgoing request: the API key, the device id
 * under Authorization, and the client version as decimal text. The values are fixed when the
 * instance is built, so it adds the same headers to every call it handles.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;

public final class HeaderInterceptor implements Interceptor {
    public final String apiKey;
    public final int clientVersion;
    public final String deviceId;

    public HeaderInterceptor(String apiKey, String deviceId, int clientVersion) {
        Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        this.apiKey = apiKey;
        this.deviceId = deviceId;
        this.clientVersion = clientVersion;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        // The request is read and sent on through the cast RealInterceptorChain, so the chain must
        // be of that type.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        // newBuilder starts from a copy of the request; addHeader appends and keeps any header of
        // the same name already present.
        Request.Builder newBuilder = realInterceptorChain.request().newBuilder();
        newBuilder.addHeader("X-Api-Key", this.apiKey);
        newBuilder.addHeader("Authorization", this.deviceId);
        // A clientVersion of 42 is sent as the text "42".
        newBuilder.addHeader("X-Client-Version", String.valueOf(this.clientVersion));
        return realInterceptorChain.proceed(newBuilder.build());
    }
}

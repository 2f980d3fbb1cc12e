/*
 * A Callable that reads the Google Play advertising id through the client's context.
 * ApiClient.fetchAdvertisingId runs it with Observable.fromCallable on the io scheduler, because
 * getAdvertisingIdInfo blocks and may not run on the main thread. A missing Play service or an IO
 * failure reaches subscribers as an error.
 */
package app.network.api;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable<V> implements Callable {
    public final ApiClient client;

    public AdvertisingIdCallable(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(ApiClient.getContextProvider(this.client).getContext());
        Intrinsics.checkExpressionValueIsNotNull(advertisingIdInfo, "AdvertisingIdClient.getA\u2026(contextProvider.context)");
        return advertisingIdInfo.getId();
    }
}

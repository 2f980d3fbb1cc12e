package app.network.api;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import d.c.b.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable<V> implements Callable {
    public final ApiClient client;

    public AdvertisingIdCallable(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws b.f.a.c.e.d_2, b.f.a.c.e.e_2, IOException {
        // The lookup blocks, and the Play services client rejects calls made on the main thread,
        // so reach it only through fetchAdvertisingId.
        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(ApiClient.getContextProvider(this.client).getContext());
        Intrinsics.a(advertisingIdInfo, "AdvertisingIdClient.getA\u2026(contextProvider.context)");
        return advertisingIdInfo.getId();
    }
}

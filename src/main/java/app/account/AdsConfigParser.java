/*
 * Wraps each raw ads-config response string in a TimedResponse stamped with the request time, then
 * in a Maybe for AdsConfigApplier to unpack.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.Maybes;

public final class AdsConfigParser<T, R> implements Function<T, R> {
    /**
     * Milliseconds from System.currentTimeMillis(), captured in AdsConfigFetcher before the
     * request.
     */
    public final long timestamp;

    @Override
    public Object apply(Object o) {
        String adsConfigResponse = (String) o;
        if (adsConfigResponse == null) {
            Intrinsics.checkParameterIsNotNull(adsConfigResponse, "adsConfigResponse");
            throw null;
        } else {
            return Maybes.toOptional(new AdsConfigLoader.TimedResponse(adsConfigResponse, this.timestamp));
        }
    }

    public AdsConfigParser(long timestamp) {
        this.timestamp = timestamp;
    }
}

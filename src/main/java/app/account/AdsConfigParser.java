package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stamps each raw ads config response with the time the request started, so the stored config
 * carries the request time rather than the parse time.
 */
public final class AdsConfigParser<T, R> implements Function<T, R> {
    public final long timestamp;

    @Override
    public Object apply(Object o) {
        String adsConfigResponse = (String) o;
        if (adsConfigResponse == null) {
            Intrinsics.throwParameterIsNullException("adsConfigResponse");
            throw null;
        } else {
            return b.f.a.c.e.d.a.b_2.e(new AdsConfigLoader.TimedResponse(adsConfigResponse, this.timestamp));
        }
    }

    public AdsConfigParser(long timestamp) {
        this.timestamp = timestamp;
    }
}

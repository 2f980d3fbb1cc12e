package app.network;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Function that turns an OkHttp response body into its whole text; it holds no state, so the
 * single INSTANCE is reused.
 */
public final class ResponseBodyExtractor<T, R> implements Function<T, R> {
    public static final ResponseBodyExtractor INSTANCE = new ResponseBodyExtractor<>();

    public ResponseBodyExtractor() {
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        if (responseBody == null) {
            Intrinsics.checkParameterIsNotNull(responseBody, "it");
            throw null;
        }
        // string() buffers the full body and closes it, so a second read fails; a null body throws
        // above instead.
        return responseBody.string();
    }
}

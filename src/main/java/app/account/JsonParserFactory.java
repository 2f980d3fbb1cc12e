/*
 * Stateless singleton Function0; every invoke builds a new Gson with default settings, so callers
 * share no parser state through it.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.gson.Gson;

public final class JsonParserFactory extends Lambda implements Function0 {
    public static final JsonParserFactory INSTANCE = new JsonParserFactory();

    public JsonParserFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Gson();
    }
}

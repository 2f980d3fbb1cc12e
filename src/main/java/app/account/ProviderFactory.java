/*
 * Stateless singleton Function0 whose every invoke builds a new ContentLoader, so each caller gets
 * its own instance.
 */
package app.account;

import app.ui.ContentLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda implements Function0 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ContentLoader();
    }
}

/*
 * Shared no-argument function that creates a fresh AppContextHolder on each call. ContentLoader
 * passes INSTANCE to a lazy delegate, so each loader gets one holder.
 */
package app.ui;

import app.core.context.AppContextHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProviderFactory extends Lambda<AppContextHolder> implements Function0<AppContextHolder> {
    public static final ContextProviderFactory INSTANCE = new ContextProviderFactory();

    public ContextProviderFactory() {
        super(0);
    }

    public final AppContextHolder invoke() {
        return new AppContextHolder();
    }
}

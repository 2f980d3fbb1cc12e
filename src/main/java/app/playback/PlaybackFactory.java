/*
 * Singleton initializer behind PlaybackComponents' data source factory lazy. It builds a
 * CachedDataSourceFactory from the shared context and the shared cache, so calling it forces the
 * cache lazy first.
 */
package app.playback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// static lazy initializer class
public final class PlaybackFactory extends Lambda<CachedDataSourceFactory> implements Function0<CachedDataSourceFactory> {

    @NotNull
    @Override
    public CachedDataSourceFactory invoke() {
        return new CachedDataSourceFactory(
         PlaybackComponents.getContextProvider(PlaybackComponents.INSTANCE).getContext(),
         PlaybackComponents.INSTANCE.getCache2()
        );
    }

    PlaybackFactory() {
        super(0);
    }

    public static final PlaybackFactory INSTANCE;

    static {
        INSTANCE = new PlaybackFactory();
    }
}

/*
 * Builds ExoPlayer's SimpleCache in a folder under the app cache directory, named after the app
 * label. Eviction is least recently used, with a cap of 209715200 bytes (200 × 1024 × 1024, i.e.
 * 200 MiB). PlaybackComponents wraps this singleton in a lazy delegate, so the cache is built on
 * first use.
 */
package app.playback;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CacheFactory extends Lambda<SimpleCache> implements Function0<SimpleCache> {

    @NotNull
    @Override
    public SimpleCache invoke() {
        Context context = PlaybackComponents.getContextProvider(PlaybackComponents.INSTANCE).getContext();
        String name = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        File file = new File(context.getCacheDir(), name);
        SimpleCache cache = new SimpleCache(file, new LeastRecentlyUsedCacheEvictor(209715200L), null, false);

        return cache;
    }

    CacheFactory() {
        super(0);
    }

    public static final CacheFactory INSTANCE;

    static {
        INSTANCE = new CacheFactory();
    }
}

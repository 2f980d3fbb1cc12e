/*
 * Singleton holding shared ExoPlayer building blocks: one app context holder, a lazily built
 * cache, and a lazily built cached data source factory. It also creates HTTP data source factories
 * and DownloadTask instances on request. PlaybackFactory reads the cache, so the first request for
 * the data source factory also builds the cache. Every downloader from createDownloader uses that
 * one cache instance.
 */
package app.playback;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.util.Util;

import app.core.context.AppContextHolder;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Creates exoplayer components
 */
public final class PlaybackComponents {

    /**
     * The argument is not used; the static holder is returned in every case. This is how the
     * static lazy initializers reach the context.
     */
    public static final AppContextHolder getContextProvider(PlaybackComponents components) {
        return contextProvider;
    }

    // create DefaultHttpDataSourceFactory
    public final DefaultHttpDataSourceFactory createDataSourceFactory(TransferListener listener) {
        Context context = contextProvider.getContext();
        // The user agent comes from ExoPlayer's Util and the package name. The listener may be
        // null, as in createDownloader.
        String userAgentString = Util.getUserAgent(context, context.getPackageName());
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgentString, listener);

        return dataSourceFactory;
    }

    // create cache lazily
    @NotNull
    public final Cache getCache2() {
        Lazy cacheInitializer = cacheDelegate;
        KProperty property = properties[0];
        // Kotlin's default lazy is synchronized, so CacheFactory runs once even with concurrent
        // callers, and every later call returns the same cache.
        return (Cache) cacheInitializer.getValue();
    }

    // create CachedDataSourceFactory lazily
    public final CachedDataSourceFactory getDataSourceFactory2() {
        Lazy factoryInitializer = dataSourceFactoryDelegate;
        KProperty property = properties[1];
        // The first call runs PlaybackFactory, which in turn forces the cache lazy.
        return (CachedDataSourceFactory) factoryInitializer.getValue();
    }

    // create DownloadTask with the cache and an HTTP data source factory
    public final DownloadTask createDownloader() {
        Cache cache = getCache2();
        // Downloads write into the shared cache and fetch through a new HTTP data source factory
        // with no transfer listener.
        DownloaderConstructorHelper downloaderConstructorHelper = new DownloaderConstructorHelper(cache, createDataSourceFactory(null));

        return new DownloadTask(downloaderConstructorHelper, 0, null, 6);
    }

    private PlaybackComponents() {}

    public static final PlaybackComponents INSTANCE;

    @NotNull
    public final static AppContextHolder contextProvider;

    static {
        // contextProvider is assigned here, before any lazy can run. The lazies only run on the
        // first getValue, and both initializers read the context holder.
        INSTANCE = new PlaybackComponents();
        contextProvider = new AppContextHolder();
        cacheDelegate = kotlin.LazyKt.lazy(CacheFactory.INSTANCE);
        dataSourceFactoryDelegate = kotlin.LazyKt.lazy(PlaybackFactory.INSTANCE);
    }

    public final static KProperty<Object>[] properties;

    static {
        // Property metadata for the two delegated values, "cache" at index 0 and
        // "dataSourceFactory" at index 1, matching the getters above.
        properties = (new KProperty[] {
         Reflection.property1(
          new PropertyReference1Impl(
           Reflection.getOrCreateKotlinClass(PlaybackComponents.class),
           "cache",
           "getCache()Lcom/google/android/exoplayer2/upstream/cache/Cache;"
          )
         ),
         Reflection.property1(
          new PropertyReference1Impl(
           Reflection.getOrCreateKotlinClass(PlaybackComponents.class),
           "dataSourceFactory",
           "getDataSourceFactory()Lcom/ralvenix/puremind/android/audio/LocalCacheDataSourceFactory;"
          )
         )
        });
    }

    public final static Lazy cacheDelegate;

    public final static Lazy dataSourceFactoryDelegate;
}

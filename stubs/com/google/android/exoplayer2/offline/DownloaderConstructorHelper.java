package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

/**
 * Stand-in for ExoPlayer's DownloaderConstructorHelper (removed before 2.14, the served version):
 * holds the cache downloads write into and the upstream they read from, and makes the served
 * library's {@link CacheDataSource.Factory} over them.
 */
public final class DownloaderConstructorHelper {
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;

    public DownloaderConstructorHelper(Cache cache, DataSource.Factory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    /** The cache downloads are written into. */
    public Cache getCache() {
        return cache;
    }

    /** Data sources that read the cache and fill it from upstream. */
    public CacheDataSource.Factory getCacheDataSourceFactory() {
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstreamFactory);
    }
}

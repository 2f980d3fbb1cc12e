/*
 * Builds ExoPlayer data sources over the one cache given at construction. The upstream factory is
 * built once and reused for every source.
 */
package app.playback;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each created source reads through the cache and goes upstream over the network factory on a
 * miss. Each created source has its own FileDataSource for cache reads.
 */
public final class CachedDataSourceFactory implements DataSource.Factory {
   public final DefaultDataSourceFactory upstreamFactory;
   public final Cache cache;

   public CachedDataSourceFactory(Context context, Cache cache) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else if (cache == null) {
         Intrinsics.checkNotNullParameter(cache, "cache");
         throw null;
      } else {
         this.cache = cache;
         // One bandwidth meter listens to the upstream transfers and is also passed to the network
         // factory from PlaybackComponents. DefaultDataSourceFactory reads local URIs such as
         // files and assets itself and sends other URIs to that network factory.
         DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
         this.upstreamFactory = new DefaultDataSourceFactory(context, bandwidthMeter, PlaybackComponents.INSTANCE.createDataSourceFactory(bandwidthMeter));
      }
   }

   @Override
   public DataSource createDataSource() {
      Cache targetCache = this.cache;
      DataSource upstream = this.upstreamFactory.createDataSource();
      // The null write sink makes the cache read-only here, so bytes fetched upstream are not
      // stored in it. Flag 2 is FLAG_IGNORE_CACHE_ON_ERROR, which bypasses the cache after a cache
      // read error.
      return new CacheDataSource(targetCache, upstream, new FileDataSource(), null, 2, null);
   }
}

/*
 * Stateless singleton supplier that, on each call, returns whatever
 * PlaybackComponents.getDataSourceFactory2 gives, unchanged.
 */
package app.playback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheProvider extends Lambda implements Function0 {
   public static final CacheProvider INSTANCE = new CacheProvider();

   public CacheProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return PlaybackComponents.INSTANCE.getDataSourceFactory2();
   }
}

/*
 * Binds nothing; a single shared INSTANCE serves the divider and space rows, whose layouts hold no
 * data.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBinder extends Lambda implements Function1 {
   public static final NoOpBinder INSTANCE = new NoOpBinder();

   public NoOpBinder() {
      super(1);
   }

   @Override
   public Object invoke(Object item) {
      return Unit.INSTANCE;
   }
}

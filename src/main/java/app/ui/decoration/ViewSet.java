/*
 * Collects the given views into a HashSet, which drops duplicates.
 */
package app.ui.decoration;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class ViewSet {
   public final HashSet<View> views;

   public ViewSet( View ...views) {
      if(views == null) {
         Intrinsics.checkNotNullParameter(null, "views");
         throw null;
      }

      // The set is presized with mapCapacity from the argument count, so adding every view does
      // not trigger a rehash.
      HashSet<View> set = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(views.length));
      for (View view : views) {
         set.add(view);
      }
      this.views = set;
   }
}

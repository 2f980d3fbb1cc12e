/*
 * Runs its initializers one after another, in list order, against the same context; if one throws,
 * the rest do not run.
 */
package app.bootstrap;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompositeInitializer<T extends Context> implements Initializer<T> {
   public final List<Initializer<T>> initializers;

   @Override
   public void initialize( T context) {
      if(context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      }

      for (Initializer<T> initializer : this.initializers) {
         initializer.initialize(context);
      }

   }

   /**
    * Keeps the given list itself rather than a copy, so later changes to that list alter what
    * initialize runs; the marker is unused.
    */
   public CompositeInitializer(List initializers, DefaultConstructorMarker marker) {
      this.initializers = initializers;
   }
}

package app.ui.decoration;

import android.view.View;

import d.c.b.j;

import java.util.HashSet;

public final class ViewSet {
   public final HashSet<View> views;

   public ViewSet( View ...views) {
      if(views == null) {
         j.a("views");
         throw null;
      }

      // Duplicate views collapse into one entry, and null elements become a single null entry.
      HashSet<View> set = new HashSet<>(d.a.c_2.a(views.length));
      for (View view : views) {
         set.add(view);
      }
      this.views = set;
   }
}

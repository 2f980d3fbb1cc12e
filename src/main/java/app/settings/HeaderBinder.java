package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;

/**
 * Writes the header title string resource into headerTitle on each bind and touches nothing else.
 */
public final class HeaderBinder extends d.c.b.k implements d.c.a.b_2 {
   public final int title;

   public HeaderBinder(int title) {
      super(1);
      this.title = title;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.headerTitle)).setText(this.title);
      return d.n.a;
   }
}

/*
 * Sets a section header's title from a string resource id captured at construction; HeaderItem
 * creates one for each type-1 row.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderBinder extends Lambda implements Function1 {
   public final int title;

   public HeaderBinder(int title) {
      super(1);
      this.title = title;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.headerTitle)).setText(this.title);
      return Unit.INSTANCE;
   }
}

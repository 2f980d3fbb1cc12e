/*
 * Sets a description row's text from the string resource id captured at construction;
 * DescriptionItem creates one for each type-2 row.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DescriptionBinder extends Lambda implements Function1 {
   public final int title;

   public DescriptionBinder(int title) {
      super(1);
      this.title = title;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.descriptionTitle)).setText(this.title);
      return Unit.INSTANCE;
   }
}

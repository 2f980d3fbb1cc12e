/*
 * Binds a generic action row from a title resource, an optional value resource and a click
 * listener, all fixed at construction. SimpleActionItem creates it, and SettingsAdapter runs it on
 * every bind of a type-3 row.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionBinder extends Lambda implements Function1 {
   public final int title;
   public final Integer value;
   public final View.OnClickListener clickListener;

   public ActionBinder(int title, Integer value, View.OnClickListener clickListener) {
      super(1);
      this.title = title;
      this.value = value;
      this.clickListener = clickListener;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.actionTitle)).setText(this.title);
      TextView valueView = (TextView) view.findViewById(ViewIds.actionValue);
      // actionValue is always hidden here; only actionValueSet can show the optional value, for
      // example R.string.share_button on the share row.
      valueView.setVisibility(8);
      if (this.value != null) {
         TextView valueSet = (TextView) view.findViewById(ViewIds.actionValueSet);
         valueSet.setVisibility(0);
         ((TextView) view.findViewById(ViewIds.actionValueSet)).setText(this.value.intValue());
      } else {
         TextView valueSet = (TextView) view.findViewById(ViewIds.actionValueSet);
         valueSet.setVisibility(8);
         ((TextView) view.findViewById(ViewIds.actionValueSet)).setText(R.string.settings_set_label);
      }

      // A null listener removes any click handler left on the view by a previous row.
      view.setOnClickListener(this.clickListener);
      return Unit.INSTANCE;
   }
}

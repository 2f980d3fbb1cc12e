/*
 * Binds the reminders switcher row: the switch reflects the state's visible flag, and taps on the
 * row go to the adapter's remindersClickListener, read at bind time.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemindersBinder extends Lambda implements Function1 {
   public final SettingsAdapter adapter;
   public final SettingsState user;

   public RemindersBinder(SettingsAdapter adapter, SettingsState user) {
      super(1);
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.switchTitle)).setText(R.string.settings_allow_reminders);
      SwitchCompat switcher = (SwitchCompat) view.findViewById(ViewIds.switcher);
      SettingsState state = this.user;
      // Without a state the switch is shown off.
      boolean checked = false;
      if (state != null) {
         checked = state.visible;
      }

      // Set on every bind because type-5 switcher views are recycled between this row and the
      // GoogleFitBinder row.
      switcher.setChecked(checked);
      view.setOnClickListener(this.adapter.remindersClickListener);
      return Unit.INSTANCE;
   }
}

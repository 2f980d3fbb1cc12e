/*
 * Binds a switcher row: the switch shows the stored checked flag, and taps on the whole row go to
 * the adapter's googleFitClickListener.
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

public final class GoogleFitBinder extends Lambda implements Function1 {
   public final SettingsAdapter adapter;
   public final SettingsState user;

   public GoogleFitBinder(SettingsAdapter adapter, SettingsState user) {
      super(1);
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.switchTitle)).setText(R.string.settings_connect_google_fit);
      SwitchCompat switcher = (SwitchCompat) view.findViewById(ViewIds.switcher);
      SettingsState state = this.user;
      // A null state leaves the switch off.
      boolean checked = false;
      if (state != null) {
         checked = state.checked;
      }

      switcher.setChecked(checked);
      // The listener is read from the adapter at each bind rather than at construction, so setting
      // it later takes effect on the next bind.
      view.setOnClickListener(this.adapter.googleFitClickListener);
      return Unit.INSTANCE;
   }
}

/*
 * Fills a recycled action row for the membership entry: it sets a fixed title, shows premium or
 * basic text depending on the stored state, and attaches a fresh AccountClickListener that reads
 * this binder's adapter and state when tapped.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountBinder extends Lambda implements Function1 {
   public final SettingsAdapter adapter;
   public final SettingsState user;

   public AccountBinder(SettingsAdapter adapter, SettingsState user) {
      super(1);
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.actionTitle)).setText(R.string.settings_account_type);
      TextView valueView = (TextView) view.findViewById(ViewIds.actionValue);
      SettingsState state = this.user;
      // A null state counts as not enabled, so a list built without a state shows the basic text.
      valueView.setText(state != null && state.isEnabled() ? R.string.settings_account_type_premium : R.string.settings_account_type_basic);
      // Visibility is set both ways because action views are recycled between rows, and
      // ActionBinder hides actionValue, so a reused view would otherwise keep it hidden.
      TextView shownValue = (TextView) view.findViewById(ViewIds.actionValue);
      shownValue.setVisibility(0);
      TextView valueSet = (TextView) view.findViewById(ViewIds.actionValueSet);
      valueSet.setVisibility(8);
      view.setOnClickListener(new AccountClickListener(this));
      return Unit.INSTANCE;
   }
}

/*
 * Fills a settings row view each time it is invoked with that view; exactly one of the two value
 * views ends up visible, so a reused row never shows both.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import java.text.DateFormat;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the birthday row: its title, the stored birthday as a date (or the set label when none is
 * stored), and the adapter's birthday listener, read at bind time.
 */
public final class BirthdayBinder extends Lambda implements Function1 {
   public final SettingsAdapter adapter;
   public final SettingsState user;

   public BirthdayBinder(SettingsAdapter adapter, SettingsState user) {
      super(1);
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.actionTitle)).setText(R.string.settings_birthday);
      // A null user counts as having no stored birthday, so the set label is shown.
      Long birthday = this.user != null ? this.user.birthday : null;
      TextView valueView = (TextView) view.findViewById(ViewIds.actionValue);
      TextView valueSet = (TextView) view.findViewById(ViewIds.actionValueSet);
      if (birthday != null) {
         // The stored value is read as epoch milliseconds and formatted in the device's default
         // locale; visibility 0 is VISIBLE and 8 is GONE.
         valueView.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(birthday.longValue())));
         valueView.setVisibility(0);
         valueSet.setVisibility(8);
      } else {
         valueView.setVisibility(8);
         valueSet.setText(R.string.settings_set_label);
         valueSet.setVisibility(0);
      }
      view.setOnClickListener(this.adapter.birthdayClickListener);
      // Unit is returned because the binder is called as a Kotlin function.
      return Unit.INSTANCE;
   }
}

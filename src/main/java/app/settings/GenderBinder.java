package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the gender row: its title, the stored gender's name, and the adapter's gender listener,
 * read at bind time.
 */
public final class GenderBinder extends Lambda implements Function1 {
   /** Gender names by gender code, in the order the gender picker shows them. */
   public static final int[] GENDER_TITLES = {R.string.genders_not_set, R.string.genders_male, R.string.genders_female, R.string.genders_other};
   public final SettingsAdapter adapter;
   public final SettingsState user;

   public GenderBinder(SettingsAdapter adapter, SettingsState user) {
      super(1);
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.actionTitle)).setText(R.string.gender_title);
      int gender = this.user != null ? this.user.gender : 0;
      TextView valueView = (TextView) view.findViewById(ViewIds.actionValue);
      valueView.setText(GENDER_TITLES[gender >= 0 && gender < GENDER_TITLES.length ? gender : 0]);
      valueView.setVisibility(0);
      ((TextView) view.findViewById(ViewIds.actionValueSet)).setVisibility(8);
      view.setOnClickListener(this.adapter.genderClickListener);
      return Unit.INSTANCE;
   }
}

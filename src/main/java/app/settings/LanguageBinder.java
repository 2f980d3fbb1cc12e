/*
 * Binds the language action row: the title is fixed, the value text comes from the state's
 * summary, and clicks go to the adapter's languageClickListener, which is read at bind time.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageBinder extends Lambda implements Function1 {
   public final SettingsAdapter adapter;
   public final SettingsState user;

   public LanguageBinder(SettingsAdapter adapter, SettingsState user) {
      super(1);
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.actionTitle)).setText(R.string.settings_language);
      TextView valueView = (TextView) view.findViewById(ViewIds.actionValue);
      SettingsState state = this.user;
      String summary;
      // With no state the value text is set to null, which clears it.
      if (state != null) {
         summary = state.summary;
      } else {
         summary = null;
      }

      valueView.setText((CharSequence) summary);
      // Showing actionValue and hiding actionValueSet undoes what ActionBinder leaves on a
      // recycled action view.
      TextView shownValue = (TextView) view.findViewById(ViewIds.actionValue);
      shownValue.setVisibility(0);
      TextView valueSet = (TextView) view.findViewById(ViewIds.actionValueSet);
      valueSet.setVisibility(8);
      view.setOnClickListener(this.adapter.languageClickListener);
      return Unit.INSTANCE;
   }
}

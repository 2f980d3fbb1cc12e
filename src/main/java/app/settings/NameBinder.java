/*
 * Binds the editable name row (type 4), which starts in display mode with the name in a text view
 * and the EditText hidden. NameFocusListener switches to edit mode when the editor gains focus.
 * Losing focus and any editor action both end in SettingsAdapter.commitEdit, which hides the
 * editor again and reports changes. The adapter's ClearFocusView, if any, is pointed at this row's
 * editor.
 */
package app.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.ui.widget.ClearFocusView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameBinder extends Lambda implements Function1 {
   public final SettingsAdapter adapter;
   public final SettingsState user;

   public NameBinder(SettingsAdapter adapter, SettingsState user) {
      super(1);
      this.adapter = adapter;
      this.user = user;
   }

   @Override
   public Object invoke(Object item) {
      View view = (View) item;
      ((TextView) view.findViewById(ViewIds.editorTitle)).setText(R.string.settings_name);
      TextView editorValue = (TextView) view.findViewById(ViewIds.editorValue);
      // user is dereferenced without a null check; SettingsItems creates this row only when the
      // state is non-null.
      editorValue.setText((CharSequence) this.user.title);
      CharSequence title = this.user.title;
      TextView setLabel;
      // The "set" hint shows only for a null or empty name: it is shown for "" and hidden for
      // "Ann".
      if (title == null || title.length() == 0) {
         setLabel = (TextView) view.findViewById(ViewIds.set);
         setLabel.setVisibility(0);
      } else {
         setLabel = (TextView) view.findViewById(ViewIds.set);
         setLabel.setVisibility(8);
      }

      // Each bind retargets the ClearFocusView to the most recently bound editor.
      ClearFocusView focusView = this.adapter.getFocusView();
      if (focusView != null) {
         focusView.setTarget((EditText) view.findViewById(ViewIds.editor));
      }

      ((EditText) view.findViewById(ViewIds.editor)).setText((CharSequence) this.user.title);
      ((EditText) view.findViewById(ViewIds.editor)).setOnFocusChangeListener(new NameFocusListener(this, view));
      // Rebinding shows the plain value and hides the editor, which is reloaded with the name and
      // wired to listeners for this view.
      TextView shownValue = (TextView) view.findViewById(ViewIds.editorValue);
      shownValue.setVisibility(0);
      ((EditText) view.findViewById(ViewIds.editor)).setVisibility(8);
      view.setOnClickListener(new NameEditClickListener(this));
      ((EditText) view.findViewById(ViewIds.editor)).setOnEditorActionListener(new NameEditorActionListener(this, view));
      return Unit.INSTANCE;
   }
}

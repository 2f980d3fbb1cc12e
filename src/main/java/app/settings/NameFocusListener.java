/*
 * Switches the name row between modes on focus changes: gaining focus shows the editor, and losing
 * focus commits through SettingsAdapter.commitEdit.
 */
package app.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.view.ids.ViewIds;

public final class NameFocusListener implements View.OnFocusChangeListener {
   public final NameBinder binder;
   public final View view;

   public NameFocusListener(NameBinder binder, View view) {
      this.binder = binder;
      this.view = view;
   }

   @Override
   public final void onFocusChange(View focused, boolean hasFocus) {
      if (hasFocus) {
         EditText editor = (EditText) this.view.findViewById(ViewIds.editor);
         editor.setVisibility(0);
         TextView editorValue = (TextView) this.view.findViewById(ViewIds.editorValue);
         editorValue.setVisibility(8);
         ((EditText) this.view.findViewById(ViewIds.editor)).setText(((TextView) this.view.findViewById(ViewIds.editorValue)).getText());
         ((EditText) this.view.findViewById(ViewIds.editor)).setSelection(((EditText) this.view.findViewById(ViewIds.editor)).length());
      } else {
         this.binder.adapter.commitEdit(this.view);
      }
   }
}

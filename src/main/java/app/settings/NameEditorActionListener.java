/*
 * Ends editing on any editor action, whatever its id or key event: it commits through the adapter,
 * hides the keyboard, and returns true to mark the action handled.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import app.extensions.Extensions;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
   public final NameBinder binder;
   public final View view;

   public NameEditorActionListener(NameBinder binder, View view) {
      this.binder = binder;
      this.view = view;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      this.binder.adapter.commitEdit(this.view);
      Extensions.hideKeyboard(this.view);
      return true;
   }
}

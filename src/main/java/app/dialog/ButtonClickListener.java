/*
 * Click handler for an alert button: it dismisses the dialog, then reports the button's property
 * to the dialog's listener when there is one.
 */
package app.dialog;

import android.view.View;

import com.ralvenix.puremind.android.dialogs.AlertDialogFragment;

public final class ButtonClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so the listener already sees a dismissed dialog; with no listener
        // the click only dismisses.
        this.dialog.dismiss();
        AlertDialogFragment.ButtonListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onButtonClicked(this.property);
        }

    }

    public ButtonClickListener(AlertDialogFragment.AlertDialog2 dialog, AlertDialogFragment.ButtonProperty property) {
        this.dialog = dialog;
        this.property = property;
    }

    public final AlertDialogFragment.AlertDialog2 dialog;
    public final AlertDialogFragment.ButtonProperty property;
}

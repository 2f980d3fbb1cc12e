/*
 * Handles the Google Fit dialog's buttons: kind 0 dismisses the dialog and then asks its listener
 * to connect Google Fit, and kind 1 cancels the dialog and does nothing else.
 */
package unnamed;

import android.view.View;

import app.dialog.GoogleFitDialogFragment.GoogleFitDialog;
import app.dialog.GoogleFitDialogFragment.GoogleFitListener;

/** Confirm ({@code kind} 0) or cancel ({@code kind} 1) button of the Google Fit dialog. */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((GoogleFitDialog) target).dismiss();
                // The listener is read only after dismiss; if none is set, the connection is never
                // requested, though the dialog is still dismissed.
                GoogleFitListener listener = ((GoogleFitDialog) target).listener;
                if (listener != null) {
                    listener.connectGoogleFit();
                    break;
                } else {
                    break;
                }
            case 1:
                ((GoogleFitDialog) target).cancel();
                break;
            default:
                throw null;
        }
    }
}

/*
 * Handles the rate dialog's two buttons: kind 0 dismisses the dialog and then, if a listener is
 * set, asks it for the rating; kind 1 cancels the dialog without notifying the listener.
 */
package unnamed;

import android.view.View;

import app.dialog.RateDialog;

/** Confirm ({@code kind} 0) or cancel ({@code kind} 1) button of the rate dialog. */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((RateDialog.RateView) target).dismiss();
                // The listener is read after dismiss has been called; with no listener set, the
                // click only dismisses the dialog.
                RateDialog.Listener listener = ((RateDialog.RateView) target).listener;
                if (listener != null) {
                    listener.onRateRequested();
                    break;
                } else {
                    break;
                }
            case 1:
                ((RateDialog.RateView) target).cancel();
                break;
            default:
                throw null;
        }
    }
}

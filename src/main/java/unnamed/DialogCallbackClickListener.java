/*
 * Handles the reminder dialog's buttons: kind 0 dismisses the dialog and then reports the
 * confirmation to its listener when one is set, while kind 1 only cancels the dialog.
 */
package unnamed;

import android.view.View;

import app.dialog.ReminderDialog;

/** Confirm ({@code kind} 0) or cancel ({@code kind} 1) button of the reminder dialog. */
public final class DialogCallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCallbackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ReminderDialog.ReminderView) target).dismiss();
                // Dismiss comes first, so the listener runs after the dialog has been told to
                // close; a null listener leaves the dismissal as the only effect.
                ReminderDialog.Listener listener = ((ReminderDialog.ReminderView) target).listener;
                if (listener != null) {
                    listener.onReminderConfirmed();
                    break;
                } else {
                    break;
                }
            case 1:
                ((ReminderDialog.ReminderView) target).cancel();
                break;
            default:
                throw null;
        }
    }
}

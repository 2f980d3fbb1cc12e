/*
 * Handles the resume dialog's buttons, with the kinds in reverse order from the other dialog
 * listeners: kind 0 cancels, and kind 1 dismisses and then asks the listener to stop the session.
 */
package unnamed;

import android.view.View;

import app.dialog.ResumeDialog;

/** Cancel ({@code kind} 0) or confirm ({@code kind} 1) button of the resume dialog. */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogConfirmClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ResumeDialog.ResumeView) target).cancel();
                break;
            case 1:
                ((ResumeDialog.ResumeView) target).dismiss();
                // Read after dismiss; when no listener is set, the session is not stopped and the
                // click only dismisses the dialog.
                ResumeDialog.Listener listener = ((ResumeDialog.ResumeView) target).listener;
                if (listener != null) {
                    listener.onStopSession();
                    break;
                } else {
                    break;
                }
            default:
                throw null;
        }
    }
}

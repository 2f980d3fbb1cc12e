/*
 * Cancels the start-session dialog when its Cancel button is tapped and the dialog is not yet
 * dismissed. StartSessionView.cancel then resets the tutor.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final StartSessionDialog.StartSessionView dialog;

    public CancelClickListener(StartSessionDialog.StartSessionView startSessionView) {
        this.dialog = startSessionView;
    }

    @Override
    public final void onClick(View view) {
        StartSessionDialog.StartSessionView startSessionView = this.dialog;
        if (!startSessionView.dismissed) {
            startSessionView.cancel();
        }
    }
}

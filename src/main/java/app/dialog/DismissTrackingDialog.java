/*
 * AlertDialog that records in the public dismissed flag whether dismiss() has been called. The
 * flag starts false and is never reset.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public abstract class DismissTrackingDialog extends AlertDialog {
        public boolean dismissed = false;

    public DismissTrackingDialog(Context context, int themeId) {
        super(context, themeId);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }

    @Override
    public void dismiss() {
        // The flag is set before super.dismiss runs, so it reads true even while the dismissal is
        // still in progress.
        dismissed = true;
        super.dismiss();
    }

}

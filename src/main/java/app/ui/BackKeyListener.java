/*
 * Installed by BaseFragment on its root view, this listener routes back-key presses to the
 * fragment's handleBackPressed. A true result consumes the event; false lets normal back handling
 * continue.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {
    public final BaseFragment fragment;

    public BackKeyListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A pressed back key (ACTION_DOWN, KEYCODE_BACK) is handed to the fragment
        return event.getAction() == 0 && keyCode == 4 && this.fragment.handleBackPressed();
    }
}

/*
 * A text span that runs a given action when its text is clicked.
 */
package app.ui.util;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickableSpan extends ClickableSpan {
    public final Function0 action;

    public ActionClickableSpan(Function0 action) {
        this.action = action;
    }

    /**
     * A null view throws NullPointerException and the action does not run; a null action throws
     * when the click calls it.
     */
    @Override
    public void onClick(View view) {
        if (view != null) {
            action.invoke();
        } else {
            Intrinsics.checkNotNullParameter(null, "widget");
            throw null;
        }
    }
}

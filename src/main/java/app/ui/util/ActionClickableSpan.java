package app.ui.util;

import android.text.style.ClickableSpan;
import android.view.View;

import d.c.a.a_2;

import d.c.b.j;

/**
 * Runs the stored action on each click; the clicked view must be non-null but is otherwise
 * ignored.
 */
public final class ActionClickableSpan extends ClickableSpan {
    public final a_2 action;

    public ActionClickableSpan(a_2 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            action.invoke();
        } else {
            j.a("widget");
            throw null;
        }
    }
}

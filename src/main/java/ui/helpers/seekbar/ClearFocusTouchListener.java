package ui.helpers.seekbar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvenix.puremind.android.ui.widget.ClearFocusView;

/**
 * Touch handler of a ClearFocusView: a touch on the view takes the focus from its target EditText
 * and hides the soft keyboard. The touch is not consumed.
 */
public final class ClearFocusTouchListener implements View.OnTouchListener {
    public final ClearFocusView view;

    public ClearFocusTouchListener(ClearFocusView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EditText target = this.view.getTarget();
        // Without a target, or while it has no focus, the touch changes nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN && target != null && target.hasFocus()) {
            target.clearFocus();
            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
            }
        }
        return false;
    }
}

/*
 * Dispatches a click on the tip screen by the kind fixed at construction: kind 0 asks the hosting
 * activity to go back, and kinds 1 and 2 both make the fragment's presenter load the tip again.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.tip.TipFragment;

/** Back ({@code kind} 0) or close ({@code kind} 1 and 2) action of the tip screen. */
public final class BackOrRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackOrRetryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 reaches the default, where throwing null raises a
        // NullPointerException.
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((TipFragment) target).getActivity();
                // A fragment that is not attached to an activity returns null here, and the click
                // is then ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            break;
            case 1:
                TipFragment.presenterOf((TipFragment) target).loadTip();
                break;
            case 2:
                TipFragment.presenterOf((TipFragment) target).loadTip();
                break;
            default:
                throw null;
        }
    }
}

/*
 * Routes the sign-up screen's two buttons to the fragment's static handlers: kind 0 to
 * onLoginClicked and kind 1 to onSignUpClicked. Any other kind throws a NullPointerException,
 * because the default throws null.
 */
package unnamed;

import android.view.View;

import app.signup.SignUpFragment;

/** Runs one of the sign-up screen click actions, chosen by {@code kind}. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SignUpFragment.onLoginClicked((SignUpFragment) target);
                break;
            case 1:
                SignUpFragment.onSignUpClicked((SignUpFragment) target);
                break;
            default:
                throw null;
        }
    }
}

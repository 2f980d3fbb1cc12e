/*
 * View contract for the sign-up screen; it declares nothing beyond Navigable.
 */
package app.signup;

import app.ui.Navigable;

public interface SignUpView extends Navigable {
}

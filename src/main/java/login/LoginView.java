/*
 * Marker view contract for the login step, adding nothing to Navigable.
 */
package login;

import app.ui.Navigable;

public interface LoginView extends Navigable {
}

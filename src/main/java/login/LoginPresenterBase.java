/*
 * Abstract presenter base for the login screen, typing BaseErrorMapper to LoginView.
 */
package login;

import app.tutor.BaseErrorMapper;

public abstract class LoginPresenterBase extends BaseErrorMapper<LoginView> {
}

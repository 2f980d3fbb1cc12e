/*
 * Base presenter type bound to SignUpView through BaseErrorMapper; it adds nothing.
 */
package app.signup;

import app.tutor.BaseErrorMapper;

public abstract class SignUpBasePresenter extends BaseErrorMapper<SignUpView> {
}

package app.account;

import com.ralvenix.puremind.android.dal.auth.LoginData;

public final class LoginDataEmitter<T> implements c.b.q<T> {
    public final AccountValidator this$0;
    public final LoginData $loginData;

    public LoginDataEmitter(AccountValidator accountValidator, LoginData loginData) {
        this.this$0 = accountValidator;
        this.$loginData = loginData;
    }

    @Override
    public final void a(c.b.o emitter) {
        if (emitter != null) {
            String email = this.$loginData.getEmail();
            String password = this.$loginData.getPassword();
            String normalizedEmail = AccountValidator.normalizeEmail(this.this$0, email);
            ValidationReason emailResult = AccountValidator.checkEmail(this.this$0, normalizedEmail);
            InputValidationReason passwordResult = AccountValidator.checkPassword(this.this$0, password);
            if (emailResult == EmailCheckResult.OK && passwordResult == InputValidationReason.OK) {
                emitter.a(new LoginData(normalizedEmail, password));
            } else {
                emitter.a(AccountValidator.invalidReasonsFor(this.this$0, emailResult, passwordResult));
            }
            return;
        }
        d.c.b.j.a("emitter");
        throw null;
    }
}

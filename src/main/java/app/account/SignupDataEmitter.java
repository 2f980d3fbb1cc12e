package app.account;

import com.ralvenix.puremind.android.dal.auth.SignupData;

public final class SignupDataEmitter<T> implements c.b.q<T> {
    public final AccountValidator this$0;
    public final SignupData $signupData;

    public SignupDataEmitter(AccountValidator accountValidator, SignupData signupData) {
        this.this$0 = accountValidator;
        this.$signupData = signupData;
    }

    @Override
    public final void a(c.b.o emitter) {
        String str = "emitter";
        if (emitter != null) {
            String email = this.$signupData.getEmail();
            String name = this.$signupData.getName();
            String password = this.$signupData.getPassword();
            String normalizedEmail = AccountValidator.normalizeEmail(this.this$0, email);
            String normalizedName = AccountValidator.normalizeName(this.this$0, name);
            ValidationReason emailResult = AccountValidator.checkEmail(this.this$0, normalizedEmail);
            SaveResult nameResult = AccountValidator.checkName(this.this$0, normalizedName);
            InputValidationReason passwordResult = AccountValidator.checkPassword(this.this$0, password);
            if (emailResult == EmailCheckResult.OK && passwordResult == InputValidationReason.OK && nameResult == SaveResult.OK) {
                emitter.a(new SignupData(normalizedEmail, normalizedName, password));
            } else {
                emitter.a(AccountValidator.invalidReasonsFor(this.this$0, emailResult, nameResult, passwordResult));
            }
        } else {
            d.c.b.j.a(str);
            throw null;
        }
    }
}

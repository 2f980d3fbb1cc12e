package app.account;

public final class EmailValidationEmitter<T> implements c.b.q<T> {
    public final AccountValidator this$0;
    public final String email;

    public EmailValidationEmitter(AccountValidator accountValidator, String str) {
        this.this$0 = accountValidator;
        this.email = str;
    }

    @Override
    public final void a(c.b.o emitter) {
        if (emitter != null) {
            String normalizedEmail = AccountValidator.normalizeEmail(this.this$0, this.email);
            ValidationReason emailResult = AccountValidator.checkEmail(this.this$0, normalizedEmail);
            if (emailResult == EmailCheckResult.OK) {
                emitter.a(normalizedEmail);
            } else {
                emitter.a(AccountValidator.invalidReasonsFor(this.this$0, emailResult));
            }
            return;
        }
        d.c.b.j.a("emitter");
        throw null;
    }
}

package app.account;

public final class NameValidationEmitter<T> implements c.b.q<T> {
    public final AccountValidator this$0;
    public final String name;

    public NameValidationEmitter(AccountValidator accountValidator, String str) {
        this.this$0 = accountValidator;
        this.name = str;
    }

    @Override
    public final void a(c.b.o emitter) {
        String str = "emitter";
        if (emitter != null) {
            String normalizedName = AccountValidator.normalizeName(this.this$0, this.name);
            SaveResult nameResult = AccountValidator.checkName(this.this$0, this.name);
            if (nameResult == SaveResult.OK) {
                emitter.a(normalizedName);
            } else {
                emitter.a(AccountValidator.invalidReasonsFor(this.this$0, nameResult));
            }
        } else {
            d.c.b.j.a(str);
            throw null;
        }
    }
}

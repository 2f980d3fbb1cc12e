/*
 * Single source that normalizes an email with the account validator, checks it, and either
 * succeeds with the normalized address or fails with the error that invalidReasonsFor builds from
 * the check result.
 */
package app.account;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class EmailValidationEmitter<T> implements SingleOnSubscribe<T> {
    public final AccountValidator this$0;
    public final String email;

    public EmailValidationEmitter(AccountValidator accountValidator, String str) {
        this.this$0 = accountValidator;
        this.email = str;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        if (emitter != null) {
            String normalizedEmail = AccountValidator.normalizeEmail(this.this$0, this.email);
            ValidationReason emailResult = AccountValidator.checkEmail(this.this$0, normalizedEmail);
            // Only the OK result succeeds; any other reason becomes an error, so a successful
            // subscriber always receives the normalized form rather than the raw input.
            if (emailResult == ValidationResult.OK) {
                emitter.onSuccess(normalizedEmail);
            } else {
                emitter.onError(AccountValidator.invalidReasonsFor(this.this$0, emailResult));
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        throw null;
    }
}

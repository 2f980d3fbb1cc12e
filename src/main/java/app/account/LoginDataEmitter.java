/*
 * Single source that validates login data: it normalizes the email and checks email and password
 * separately. It emits new LoginData with the normalized email and the unchanged password when
 * both pass, and otherwise fails with the error built from both results.
 */
package app.account;

import com.ralvenix.puremind.android.dal.auth.LoginData;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class LoginDataEmitter<T> implements SingleOnSubscribe<T> {
    public final AccountValidator this$0;
    public final LoginData $loginData;

    public LoginDataEmitter(AccountValidator accountValidator, LoginData loginData) {
        this.this$0 = accountValidator;
        this.$loginData = loginData;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        if (emitter != null) {
            String email = this.$loginData.getEmail();
            String password = this.$loginData.getPassword();
            String normalizedEmail = AccountValidator.normalizeEmail(this.this$0, email);
            ValidationReason emailResult = AccountValidator.checkEmail(this.this$0, normalizedEmail);
            // Both checks run even when the email has already failed, so one error can report
            // every invalid field at once.
            InputValidationReason passwordResult = AccountValidator.checkPassword(this.this$0, password);
            // The two results are different types, and each is compared with its own OK value.
            if (emailResult == ValidationResult.OK && passwordResult == InputValidationReason.OK) {
                emitter.onSuccess(new LoginData(normalizedEmail, password));
            } else {
                emitter.onError(AccountValidator.invalidReasonsFor(this.this$0, emailResult, passwordResult));
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        throw null;
    }
}

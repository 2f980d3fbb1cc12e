/*
 * Single source that validates signup data: it normalizes email and name and checks email, name
 * and password. Only when all three pass does it emit new SignupData built from the normalized
 * email and name and the original password; otherwise it fails with the error that
 * invalidReasonsFor builds from all three results.
 */
package app.account;

import com.ralvenix.puremind.android.dal.auth.SignupData;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class SignupDataEmitter<T> implements SingleOnSubscribe<T> {
    public final AccountValidator this$0;
    public final SignupData $signupData;

    public SignupDataEmitter(AccountValidator accountValidator, SignupData signupData) {
        this.this$0 = accountValidator;
        this.$signupData = signupData;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Parameter name for the null check on the emitter at the end.
        String str = "emitter";
        if (emitter != null) {
            String email = this.$signupData.getEmail();
            String name = this.$signupData.getName();
            String password = this.$signupData.getPassword();
            String normalizedEmail = AccountValidator.normalizeEmail(this.this$0, email);
            String normalizedName = AccountValidator.normalizeName(this.this$0, name);
            ValidationReason emailResult = AccountValidator.checkEmail(this.this$0, normalizedEmail);
            ValidationStatus nameResult = AccountValidator.checkName(this.this$0, normalizedName);
            // All three checks run before the decision, so one error can describe every invalid
            // field rather than only the first.
            InputValidationReason passwordResult = AccountValidator.checkPassword(this.this$0, password);
            if (emailResult == ValidationResult.OK && passwordResult == InputValidationReason.OK && nameResult == ValidationStatus.OK) {
                emitter.onSuccess(new SignupData(normalizedEmail, normalizedName, password));
            } else {
                emitter.onError(AccountValidator.invalidReasonsFor(this.this$0, emailResult, nameResult, passwordResult));
            }
        } else {
            Intrinsics.checkParameterIsNotNull(emitter, str);
            throw null;
        }
    }
}

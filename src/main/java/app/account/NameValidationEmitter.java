/*
 * Single source for a display name: it normalizes the name, checks it, and emits the normalized
 * name or fails with the error built from the ValidationStatus.
 */
package app.account;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class NameValidationEmitter<T> implements SingleOnSubscribe<T> {
    public final AccountValidator this$0;
    public final String name;

    public NameValidationEmitter(AccountValidator accountValidator, String str) {
        this.this$0 = accountValidator;
        this.name = str;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Parameter name passed to the null check below, which throws when the emitter is null.
        String str = "emitter";
        if (emitter != null) {
            String normalizedName = AccountValidator.normalizeName(this.this$0, this.name);
            ValidationStatus nameResult = AccountValidator.checkName(this.this$0, normalizedName);
            // Only OK succeeds; every other status is turned into an error by invalidReasonsFor.
            if (nameResult == ValidationStatus.OK) {
                emitter.onSuccess(normalizedName);
            } else {
                emitter.onError(AccountValidator.invalidReasonsFor(this.this$0, nameResult));
            }
        } else {
            Intrinsics.checkParameterIsNotNull(emitter, str);
            throw null;
        }
    }
}

/*
 * Illegal-argument exception that carries the list of validation reasons behind a rejected input.
 */
package app.account;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidReasonsException extends IllegalArgumentException {
    public final List<ValidationReason> reasons;

    public InvalidReasonsException(List<? extends ValidationReason> reasons) {
        Intrinsics.checkParameterIsNotNull(reasons, "reasons");
        // Keeps the caller's list reference, so later changes to that list show through.
        this.reasons = (List<ValidationReason>) reasons;
    }
}

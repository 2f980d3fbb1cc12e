package app.account;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The caller's list is kept by reference, not copied. No message is passed up.
 */
public final class InvalidReasonsException extends IllegalArgumentException {
    public final List<EmailCheckResult> reasons;

    public InvalidReasonsException(List<? extends EmailCheckResult> reasons) {
        Intrinsics.checkParameterIsNotNull(reasons, "reasons");
        this.reasons = (List<EmailCheckResult>) reasons;
    }
}

/*
 * Abstract base for presenters that hold a view of type ViewType through WeakViewHolder and turn
 * sign-in failures into string resource ids. Both mapping methods accept only a non-null Throwable
 * and look for an InvalidReasonsException. They scan its reasons for the first element of one enum
 * type and map a few constants to messages. Anything else yields 0, which callers can treat as no
 * message. Subclasses supply onReset.
 */
package app.tutor;

import app.account.InputValidationReason;
import app.account.InvalidReasonsException;
import app.account.ValidationResult;
import app.ui.WeakViewHolder;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ApiError;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseErrorMapper<ViewType> extends WeakViewHolder<ViewType> {

    static {
        kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>(ApiError.ALREADY_REGISTERED, R.string.sign_up_error_already_registered),
                new Pair<>(ApiError.CANNOT_FIND_EMAIL, R.string.log_in_error_email),
                new Pair<>(ApiError.INCORRECT_PASSWORD, R.string.log_in_error_incorrect_password),
                new Pair<>(ApiError.NOT_REGISTERED_EMAIL, R.string.forgot_password_error_not_registered_email),
                new Pair<>(ApiError.REGISTERED_WITH_FACEBOOK, R.string.forgot_password_error_registered_as_FB),
                new Pair<>(ApiError.UNKNOWN_ERROR, R.string.error_unknown)
        });
    }

    /**
     * Returns the presenter to its starting state; IntroFragment calls it from onStart.
     */
    public abstract void onReset();

    // Message for the first email validation reason carried by the error, or 0 if there is none.
    public final int getLoginErrorResId(final Throwable t) {

        // A null t makes the Kotlin check throw, so nothing below runs.
        if (t == null) {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }

        // Any other Throwable type leaves reasons null, so the method falls through to 0.
        InvalidReasonsException exception = t instanceof InvalidReasonsException ? (InvalidReasonsException) t : null;
        Iterable<?> reasons = exception != null ? exception.reasons : null;
        Object reason = null;
        if (reasons != null) {
            // Only the first ValidationResult counts; items of other types are skipped. For
            // example, a list holding an InputValidationReason and then
            // ValidationResult.INVALID_FORMAT yields log_in_error_incorrect_email.
            for (Object item : reasons) {
                if (item instanceof ValidationResult) {
                    reason = item;
                    break;
                }
            }
        }

        ValidationResult validationResult = reason instanceof ValidationResult ? (ValidationResult) reason : null;
        if (validationResult != null) {
            switch (validationResult) {
                case EMPTY: return R.string.log_in_error_empty_field;
                case INVALID_FORMAT: return R.string.log_in_error_incorrect_email;
                // Other ValidationResult constants give no message, the same as having no reason
                // at all.
                default: break;
            }
        }
        return 0;
    }

    // Message for the first password validation reason carried by the error, or 0 if there is none.
    public final int getSignUpErrorResId(final Throwable t) {

        if (t == null) {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }

        InvalidReasonsException exception = t instanceof InvalidReasonsException ? (InvalidReasonsException) t : null;
        Iterable<?> reasons = exception != null ? exception.reasons : null;
        Object reason = null;
        if (reasons != null) {
            // Same scan as getLoginErrorResId, but for InputValidationReason. The first match
            // wins, so EMPTY listed after TOO_SHORT still gives the short-password message.
            for (Object item : reasons) {
                if (item instanceof InputValidationReason) {
                    reason = item;
                    break;
                }
            }
        }

        InputValidationReason inputValidationReason = reason instanceof InputValidationReason ? (InputValidationReason) reason : null;
        if (inputValidationReason != null) {
            switch (inputValidationReason) {
                case TOO_SHORT: return R.string.sign_up_error_short_password;
                case EMPTY: return R.string.log_in_error_empty_field;
                // Other InputValidationReason constants also return 0.
                default: break;
            }
        }
        return 0;
    }
}

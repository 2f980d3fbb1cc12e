package app.account;

/**
 * ValidationStatus shares this interface but has no INVALID_FORMAT outcome.
 */
public enum ValidationResult implements ValidationReason {
    OK,
    EMPTY,
    INVALID_FORMAT;
}

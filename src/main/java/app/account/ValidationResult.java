package app.account;

/**
 * SaveResult shares this interface but has no INVALID_FORMAT outcome.
 */
public enum ValidationResult implements EmailCheckResult {
    OK,
    EMPTY,
    INVALID_FORMAT;
}

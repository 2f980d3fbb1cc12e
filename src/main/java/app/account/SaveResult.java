package app.account;

/**
 * Two outcomes; unlike ValidationResult there is no INVALID_FORMAT.
 */
public enum SaveResult implements EmailCheckResult {
    OK,
    EMPTY;
}

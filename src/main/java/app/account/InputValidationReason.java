package app.account;

/**
 * Implements EmailCheckResult, so these values can go into InvalidReasonsException's reasons list.
 */
public enum InputValidationReason implements EmailCheckResult {
    OK,
    EMPTY,
    TOO_SHORT;
}

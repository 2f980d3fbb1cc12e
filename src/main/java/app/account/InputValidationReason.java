package app.account;

/**
 * Implements ValidationReason, so these values can go into InvalidReasonsException's reasons list.
 */
public enum InputValidationReason implements ValidationReason {
    OK,
    EMPTY,
    TOO_SHORT;
}

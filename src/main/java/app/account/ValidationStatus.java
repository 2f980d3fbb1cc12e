/*
 * Two constants, OK and EMPTY, each usable as a ValidationReason.
 */
package app.account;

public enum ValidationStatus implements ValidationReason {
    OK,
    EMPTY;
}

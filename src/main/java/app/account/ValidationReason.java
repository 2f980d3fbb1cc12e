/*
 * Type of email check results, which the emitters compare with ValidationResult.OK.
 */
package app.account;

public interface ValidationReason {
}

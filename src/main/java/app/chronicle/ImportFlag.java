/*
 * A single-valued enum; the constant carries no fields or behaviour.
 */
package app.chronicle;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

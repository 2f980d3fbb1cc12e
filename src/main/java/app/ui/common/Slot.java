/*
 * Generic marker interface with no members.
 */
package app.ui.common;

public interface Slot<T> {
}

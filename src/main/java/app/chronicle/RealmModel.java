/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.chronicle;

public interface RealmModel {
}

/*
 * Three constants naming column attributes: indexed, primary key and required.
 */
package app.chronicle;

public enum ColumnAttribute {
  INDEXED, PRIMARY_KEY, REQUIRED
}

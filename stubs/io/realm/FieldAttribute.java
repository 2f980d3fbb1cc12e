package io.realm;

/**
 * Stand-in for Realm's io.realm.FieldAttribute: attributes a migration gives a field.
 */
public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}

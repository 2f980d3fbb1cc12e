package io.realm;

/**
 * Stand-in for Realm's io.realm.ImportFlag: options of copyToRealm and insert.
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

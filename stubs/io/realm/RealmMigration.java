package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmMigration: run by Realm.getInstance when the stored schema
 * version is lower than the configuration's.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

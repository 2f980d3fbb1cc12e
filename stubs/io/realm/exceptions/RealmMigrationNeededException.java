package io.realm.exceptions;

/**
 * Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException: the stored schema
 * version is older and the configuration has no migration.
 */
public class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}

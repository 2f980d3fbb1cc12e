package io.realm.internal;

import io.realm.RealmConfiguration;

/**
 * Stand-in for Realm's io.realm.internal.OsSharedRealm: the shared state of a Realm file, here
 * its configuration, and the callbacks Realm registers on it.
 */
public final class OsSharedRealm {
    private final RealmConfiguration configuration;

    public OsSharedRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Called when the Realm is created, to write its initial data. */
    public interface InitializationCallback {
        void onInit(OsSharedRealm sharedRealm);
    }

    /** Called when the schema changed. */
    public interface SchemaChangedCallback {
        void onSchemaChanged();
    }
}

package com.ralvenix.puremind.android.dal;

import io.realm.Realm;

/**
 * Opens the app's Realm. Each provide() returns a new instance of the default configuration
 * (set by DatabaseInitializer at start); the caller closes it, usually through Repository.close().
 */
public final class RealmProvider {
    public final Realm provide() {
        Realm realm = Realm.getDefaultInstance();
        return realm;
    }
}

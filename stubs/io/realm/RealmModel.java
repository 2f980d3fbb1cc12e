package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmModel: the marker of classes that Realm stores.
 */
public interface RealmModel {
}

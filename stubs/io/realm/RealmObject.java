package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmObject, the base class of the app's model classes. An
 * instance is managed when the in-memory store holds it (it came from a query or copyToRealm);
 * deleteFromRealm removes it from the store.
 */
public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        InMemoryStore store = InMemoryStore.ownerOf(object);
        if (store == null) {
            if (InMemoryStore.isDeleted(object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (InMemoryStore.LOCK) {
            store.delete(object);
        }
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return InMemoryStore.ownerOf(object) != null || InMemoryStore.isDeleted(object);
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !InMemoryStore.isDeleted(object);
    }
}

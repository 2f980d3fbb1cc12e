package io.realm;

import io.realm.exceptions.RealmException;

import java.util.IdentityHashMap;

/**
 * Stand-in for Realm's io.realm.DynamicRealm: the store of a configuration seen by class name,
 * as a migration sees it. Its objects are DynamicRealmObjects over the stored model objects.
 */
public class DynamicRealm extends BaseRealm {
    public final RealmSchema schema = new RealmSchema(this);

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        return new RealmQuery<>(this, className);
    }

    /** A new object of a stored class, for a class without a primary key. */
    public DynamicRealmObject createObject(String className) {
        return createObject(className, null, false);
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        return createObject(className, primaryKeyValue, true);
    }

    private DynamicRealmObject createObject(String className, Object primaryKeyValue, boolean withKey) {
        checkIfValid();
        checkIfInTransaction();
        Class<?> type = schema.modelClass(className);
        if (type == null) {
            throw new RealmException("Class '" + className + "' does not exist.");
        }
        InMemoryStore.ModelInfo info = InMemoryStore.info(type);
        if (withKey != (info.primaryKey != null)) {
            throw new RealmException(withKey
                    ? "'" + className + "' does not have a primary key defined, use 'createObject(String)' instead."
                    : "'" + className + "' has a primary key, use 'createObject(String, Object)' instead.");
        }
        Object object = InMemoryStore.newInstance(info.type);
        if (withKey) {
            InMemoryStore.write(info.primaryKey, object, primaryKeyValue);
        }
        synchronized (InMemoryStore.LOCK) {
            return new DynamicRealmObject(this, store.copyIn(object, false, new IdentityHashMap<Object, Object>()));
        }
    }

}

package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm's io.realm.RealmSchema. In the in-memory store the schema of a class is its
 * Java model class: a class is known once objects of it have been stored. Removing a class deletes
 * its objects.
 */
public class RealmSchema {
    private final BaseRealm realm;
    /** Column indices of the proxies' tables. */
    public final ColumnIndices columnIndices = new ColumnIndices();
    private final Map<String, Table> dynamicClassToTable = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** The table of a class, by table name, for the generated proxies. */
    public Table getTable(String className) {
        synchronized (dynamicClassToTable) {
            Table table = dynamicClassToTable.get(className);
            if (table == null) {
                table = new Table(className);
                dynamicClassToTable.put(className, table);
            }
            return table;
        }
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return getTable(InMemoryStore.modelClass(clazz).getSimpleName());
    }

    public void checkIndices() {
        if (columnIndices == null) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkIndices();
        return columnIndices.getColumnInfo(clazz);
    }

    /** The stored model class whose table name (simple class name) is className, or null. */
    Class<?> modelClass(String className) {
        synchronized (InMemoryStore.LOCK) {
            for (Map.Entry<Class<?>, java.util.List<Object>> entry : realm.store.tables.entrySet()) {
                if (entry.getKey().getSimpleName().equals(className)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    public boolean contains(String className) {
        return modelClass(className) != null;
    }

    /** The schema of a known class, or null. */
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(realm, className) : null;
    }

    public RealmObjectSchema create(String className) {
        realm.checkIfInTransaction();
        return new RealmObjectSchema(realm, className);
    }

    public void remove(String className) {
        realm.checkIfInTransaction();
        Class<?> type = modelClass(className);
        if (type != null) {
            synchronized (InMemoryStore.LOCK) {
                realm.store.deleteAll(type);
                realm.store.tables.remove(type);
            }
        }
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        synchronized (InMemoryStore.LOCK) {
            for (Class<?> type : realm.store.tables.keySet()) {
                all.add(new RealmObjectSchema(realm, type.getSimpleName()));
            }
        }
        return all;
    }
}

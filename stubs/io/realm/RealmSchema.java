package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.RealmSchema. In the in-memory store the schema of a class is its
 * Java model class: a class is known once objects of it have been stored. Removing a class deletes
 * its objects.
 */
public class RealmSchema {
    private final BaseRealm realm;
    /** Column indices of the proxies' tables. */
    public final ColumnIndices columnIndices = new ColumnIndices(null, new OsSchemaInfo(Collections.<OsObjectSchemaInfo>emptyList()));
    /** Caches of tables and object schemas, cleared when the schema changes. */
    public final Map<String, Table> dynamicClassToTable = new HashMap<>();
    public final Map<Class<? extends RealmModel>, Table> classToTable = new HashMap<>();
    public final Map<Class<? extends RealmModel>, RealmObjectSchema> classToSchema = new HashMap<>();
    public final Map<String, RealmObjectSchema> dynamicClassToSchema = new HashMap<>();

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
        synchronized (dynamicClassToTable) {
            Table table = classToTable.get(clazz);
            if (table == null) {
                table = getTable(InMemoryStore.modelClass(clazz).getSimpleName());
                classToTable.put(clazz, table);
            }
            return table;
        }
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

    private boolean contains(String className) {
        return modelClass(className) != null;
    }

    /** The schema of a known class, or null. */
    public RealmObjectSchema get(String className) {
        if (!contains(className)) {
            return null;
        }
        synchronized (dynamicClassToTable) {
            RealmObjectSchema schema = dynamicClassToSchema.get(className);
            if (schema == null) {
                schema = new RealmObjectSchema(realm, className);
                dynamicClassToSchema.put(className, schema);
            }
            return schema;
        }
    }

    /**
     * Adds a class, as a migration does: the model class of that simple name in the package of a
     * stored class or a parent package (the app's module) gets an empty table for its objects.
     */
    public RealmObjectSchema create(String className) {
        realm.checkIfInTransaction();
        if (!contains(className)) {
            synchronized (InMemoryStore.LOCK) {
                search:
                for (Class<?> known : new java.util.ArrayList<>(realm.store.tables.keySet())) {
                    for (String pkg = known.getPackage().getName(); pkg.indexOf('.') > 0; pkg = pkg.substring(0, pkg.lastIndexOf('.'))) {
                        try {
                            Class<?> type = Class.forName(pkg + "." + className, false, known.getClassLoader());
                            if (RealmModel.class.isAssignableFrom(type)) {
                                realm.store.tables.put(type, new java.util.ArrayList<>());
                                break search;
                            }
                        } catch (ClassNotFoundException e) {
                            // not in this package
                        }
                    }
                }
            }
        }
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

}

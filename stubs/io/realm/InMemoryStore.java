/*
 * Holds the data of all Realm instances that share a configuration path, as a list of plain model
 * objects per model class. Copying in and copying out walk the model fields, found by reflection,
 * and follow links and lists; identity caches keep shared or cyclic links pointing at one copy. A
 * write transaction starts with a snapshot of every row's field values and list contents.
 * cancelTransaction writes that snapshot back and marks any row created since then as deleted.
 * Every method that reads or changes store contents is expected to run under LOCK.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the stand-in for Realm (io.realm): the in-memory store behind all Realm instances of one
 * configuration. It keeps one list of plain model objects per model class; those objects are the
 * managed objects that queries return, and changes made to them are the stored data. Unmanaged
 * objects are copied in (links and lists included) and copied out by reflection on the model
 * fields. No file and no native core: the data lives as long as the process.
 */
final class InMemoryStore {
    /** Guards every store and the ownership maps. */
    static final Object LOCK = new Object();
    private static final Map<String, InMemoryStore> STORES = new HashMap<>();
    private static final Map<Object, InMemoryStore> OWNERS = new IdentityHashMap<>();
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static final Map<Class<?>, ModelInfo> INFOS = new HashMap<>();

    final String path;
    /** Schema version of the stored data; -1 until first opened. */
    long schemaVersion = -1L;
    /** Held by the thread that is in a write transaction. */
    final ReentrantLock writeLock = new ReentrantLock();
    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Snapshot snapshot;

    private InMemoryStore(String path) {
        this.path = path;
    }

    /**
     * The path string is the only key, so every instance opened on the same path, from any thread,
     * shares one store. A change is visible to the others at once, with no per-thread version to
     * refresh as in Realm.
     */
    static InMemoryStore forPath(String path) {
        synchronized (LOCK) {
            InMemoryStore store = STORES.get(path);
            if (store == null) {
                store = new InMemoryStore(path);
                STORES.put(path, store);
            }
            return store;
        }
    }

    /** The store that manages the object, or null for an unmanaged one. */
    static InMemoryStore ownerOf(Object object) {
        synchronized (LOCK) {
            return OWNERS.get(object);
        }
    }

    static boolean isDeleted(Object object) {
        synchronized (LOCK) {
            return DELETED.contains(object);
        }
    }

    // ---------------------------------------------------------------- model classes

    /** Persisted fields of one model class, read by reflection. */
    static final class ModelInfo {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        ModelInfo(Class<?> type) {
            this.type = type;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> k = type; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                chain.add(0, k);
            }
            for (Class<?> k : chain) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
            }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
            }
            return f;
        }
    }

    /** The model class of an object's class: proxies and subclasses map to the class below RealmObject. */
    static Class<?> modelClass(Class<?> c) {
        while (c.getSuperclass() != null && c.getSuperclass() != RealmObject.class && c.getSuperclass() != Object.class
                && RealmModel.class.isAssignableFrom(c.getSuperclass())) {
            c = c.getSuperclass();
        }
        return c;
    }

    static ModelInfo info(Class<?> c) {
        Class<?> type = modelClass(c);
        synchronized (LOCK) {
            ModelInfo info = INFOS.get(type);
            if (info == null) {
                info = new ModelInfo(type);
                INFOS.put(type, info);
            }
            return info;
        }
    }

    static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field by name; a DynamicRealmObject is read through the object it wraps. */
    static Object readField(Object object, String name) {
        if (object instanceof DynamicRealmObject) {
            object = ((DynamicRealmObject) object).object;
        }
        return read(info(object.getClass()).field(name), object);
    }

    @SuppressWarnings("unchecked")
    static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Object unsafe = theUnsafe.get(null);
                return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalStateException("Cannot create an instance of " + type.getName(), e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + type.getName(), e);
        }
    }

    // ---------------------------------------------------------------- tables

    List<Object> table(Class<?> type) {
        Class<?> model = modelClass(type);
        List<Object> rows = tables.get(model);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(model, rows);
        }
        return rows;
    }

    /** Rows of a class named as Realm names its tables (the simple class name), or an empty list. */
    List<Object> tableByName(String className) {
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            if (entry.getKey().getSimpleName().equals(className)) {
                return entry.getValue();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Scans every row of the class, so each primary-key lookup, and each insert of a keyed object,
     * takes time linear in the size of the table.
     */
    Object findByPrimaryKey(ModelInfo info, Object key) {
        for (Object row : table(info.type)) {
            if (QueryValues.same(read(info.primaryKey, row), key)) {
                return row;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- copy in

    /**
     * Returns the managed object for source: source itself when this store already manages it (its
     * unmanaged links are copied in), else a managed copy. With a primary key, an existing row with
     * the same key is updated when update is set and refused otherwise.
     */
    Object copyIn(Object source, boolean update, Map<Object, Object> cache) {
        if (OWNERS.get(source) == this) {
            adoptLinks(source, cache);
            return source;
        }
        Object done = cache.get(source);
        if (done != null) {
            return done;
        }
        ModelInfo info = info(source.getClass());
        Object target = null;
        if (info.primaryKey != null) {
            Object key = read(info.primaryKey, source);
            target = findByPrimaryKey(info, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(info.type);
        }
        cache.put(source, target);
        for (Field f : info.fields) {
            write(f, target, copyValueIn(read(f, source), update, cache));
        }
        if (created) {
            table(info.type).add(target);
            OWNERS.put(target, this);
            DELETED.remove(target);
        }
        return target;
    }

    private Object copyValueIn(Object value, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, cache);
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                copy.add(element instanceof RealmModel ? copyIn(element, update, cache) : element);
            }
            copy.store = this;
            return copy;
        }
        return value;
    }

    /** Copies in the unmanaged objects that a managed object links to, as a managed setter would. */
    @SuppressWarnings("unchecked")
    private void adoptLinks(Object managed, Map<Object, Object> cache) {
        if (cache.containsKey(managed)) {
            return;
        }
        cache.put(managed, managed);
        for (Field f : info(managed.getClass()).fields) {
            Object value = read(f, managed);
            if (value instanceof RealmModel) {
                Object linked = copyIn(value, true, cache);
                if (linked != value) {
                    write(f, managed, linked);
                }
            } else if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object element = list.get(i);
                    if (element instanceof RealmModel) {
                        Object linked = copyIn(element, true, cache);
                        if (linked != element) {
                            list.set(i, linked);
                        }
                    }
                }
                list.store = this;
            }
        }
    }

    /** Run at commit: every managed object's links point at managed objects again. */
    void adoptAllLinks() {
        // An unmanaged object put into a managed link or list during a transaction stays unmanaged
        // until commit. A Realm proxy setter, by contrast, copies it in as soon as it is called.
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (List<Object> rows : new ArrayList<>(tables.values())) {
            for (Object row : new ArrayList<>(rows)) {
                adoptLinks(row, cache);
            }
        }
    }

    // ---------------------------------------------------------------- copy out

    /** An unmanaged copy of a managed object, links followed to maxDepth. */
    static Object copyOut(Object source, int depth, int maxDepth, Map<Object, Object> cache) {
        if (source == null || depth > maxDepth) {
            return null;
        }
        Object done = cache.get(source);
        if (done != null) {
            return done;
        }
        ModelInfo info = info(source.getClass());
        Object copy = newInstance(info.type);
        cache.put(source, copy);
        for (Field f : info.fields) {
            Object value = read(f, source);
            if (value instanceof RealmModel) {
                value = copyOut(value, depth + 1, maxDepth, cache);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    if (element instanceof RealmModel) {
                        if (depth + 1 <= maxDepth) {
                            list.add(copyOut(element, depth + 1, maxDepth, cache));
                        }
                    } else {
                        list.add(element);
                    }
                }
                value = list;
            }
            write(f, copy, value);
        }
        return copy;
    }

    // ---------------------------------------------------------------- delete

    void delete(Object managed) {
        List<Object> rows = tables.get(modelClass(managed.getClass()));
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == managed) {
                    rows.remove(i);
                    break;
                }
            }
        }
        OWNERS.remove(managed);
        DELETED.add(managed);
        dropLinksTo(Collections.singleton(managed));
    }

    void deleteAll(Class<?> type) {
        List<Object> rows = tables.get(modelClass(type));
        if (rows == null || rows.isEmpty()) {
            return;
        }
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        gone.addAll(rows);
        rows.clear();
        for (Object row : gone) {
            OWNERS.remove(row);
            DELETED.add(row);
        }
        dropLinksTo(gone);
    }

    void deleteEverything() {
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            deleteAll(type);
        }
    }

    /** Links to deleted objects become null and lists lose them, as in Realm. */
    @SuppressWarnings("unchecked")
    private void dropLinksTo(Set<Object> gone) {
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                for (Field f : info(row.getClass()).fields) {
                    Object value = read(f, row);
                    if (value instanceof RealmModel && gone.contains(value)) {
                        write(f, row, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<Object>) value).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- transactions

    /** Field values and list contents at the start of a write transaction, for cancelTransaction. */
    private static final class Snapshot {
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
        final Map<RealmList<?>, List<Object>> lists = new IdentityHashMap<>();
    }

    /**
     * Runs on every beginTransaction and copies every field of every row, plus the contents of
     * every list. The cost of each transaction therefore grows with the whole store, not with what
     * the transaction changes.
     */
    void takeSnapshot() {
        Snapshot s = new Snapshot();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            s.tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (Object row : entry.getValue()) {
                List<Field> fields = info(row.getClass()).fields;
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = read(fields.get(i), row);
                    if (values[i] instanceof RealmList) {
                        s.lists.put((RealmList<?>) values[i], new ArrayList<Object>((RealmList<?>) values[i]));
                    }
                }
                s.values.put(row, values);
            }
        }
        snapshot = s;
    }

    void dropSnapshot() {
        snapshot = null;
    }

    @SuppressWarnings("unchecked")
    void restoreSnapshot() {
        Snapshot s = snapshot;
        snapshot = null;
        if (s == null) {
            return;
        }
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                // A row that was absent from the snapshot was created inside the cancelled
                // transaction. Such a row loses its owner and is reported as deleted. A row
                // deleted during the transaction comes back below as the same managed object.
                if (!s.values.containsKey(row)) {
                    OWNERS.remove(row);
                    DELETED.add(row);
                }
            }
        }
        tables.clear();
        tables.putAll(s.tables);
        for (Map.Entry<Object, Object[]> entry : s.values.entrySet()) {
            Object row = entry.getKey();
            OWNERS.put(row, this);
            DELETED.remove(row);
            List<Field> fields = info(row.getClass()).fields;
            for (int i = 0; i < fields.size(); i++) {
                write(fields.get(i), row, entry.getValue()[i]);
            }
        }
        for (Map.Entry<RealmList<?>, List<Object>> entry : s.lists.entrySet()) {
            RealmList<Object> list = (RealmList<Object>) entry.getKey();
            list.clear();
            list.addAll(entry.getValue());
        }
    }
}

package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsSharedRealm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.Realm, over an in-memory store (Realm's native core does not load
 * on a JVM). Objects written in a transaction (copyToRealm, insert, insertOrUpdate...) are stored
 * as plain model objects; where() finds them again in the same run, and changes and deletes made
 * to them show in later queries. A class whose field carries @PrimaryKey is keyed by it.
 */
public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    public final RealmSchema schema = new RealmSchema(this);

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** A Realm on the shared Realm of a configuration, as its initialization callback makes it. */
    public Realm(OsSharedRealm sharedRealm) {
        this(sharedRealm.getConfiguration());
    }

    /** Sets up Realm for the app: keeps the context and makes the default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (BaseRealm.applicationContext == null) {
            BaseRealm.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (Realm.class) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    /**
     * Opens the store of the configuration. The first open records its schema version; a later
     * open with a higher version runs the configuration's migration.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        InMemoryStore store = InMemoryStore.forPath(configuration.getPath());
        long stored;
        synchronized (InMemoryStore.LOCK) {
            if (store.schemaVersion < 0) {
                store.schemaVersion = configuration.getSchemaVersion();
            }
            stored = store.schemaVersion;
        }
        if (stored > configuration.getSchemaVersion()) {
            throw new IllegalArgumentException(String.format(java.util.Locale.US,
                    "Provided schema version %d is less than last set version %d.", configuration.getSchemaVersion(), stored));
        }
        if (stored < configuration.getSchemaVersion()) {
            migrate(configuration, store);
        }
        return new Realm(configuration);
    }

    private static void migrate(RealmConfiguration configuration, InMemoryStore store) {
        DynamicRealm realm = new DynamicRealm(configuration);
        try {
            realm.beginTransaction();
            long oldVersion;
            synchronized (InMemoryStore.LOCK) {
                oldVersion = store.schemaVersion;
            }
            if (oldVersion < configuration.getSchemaVersion()) {
                if (configuration.getMigration() != null) {
                    configuration.getMigration().migrate(realm, oldVersion, configuration.getSchemaVersion());
                } else {
                    realm.cancelTransaction();
                    throw new RealmMigrationNeededException(configuration.getPath(),
                            "Migration is required due to the schema version change (" + oldVersion + " -> "
                                    + configuration.getSchemaVersion() + ").");
                }
                synchronized (InMemoryStore.LOCK) {
                    store.schemaVersion = configuration.getSchemaVersion();
                }
            }
            realm.commitTransaction();
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            realm.close();
        }
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    /** A transaction body for executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the body in a write transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RealmException("Error during transaction.", e);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** A new managed object with default field values. Classes with a primary key need createObject(Class, Object). */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkIfInTransaction();
        if (InMemoryStore.info(clazz).primaryKey != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return store(InMemoryStore.newInstance(clazz), false);
    }

    @SuppressWarnings("unchecked")
    private <E> E store(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (InMemoryStore.LOCK) {
            return (E) store.copyIn(object, update, new IdentityHashMap<Object, Object>());
        }
    }

    private <E> List<E> storeAll(Iterable<E> objects, boolean update) {
        checkIfValid();
        checkIfInTransaction();
        List<E> result = new ArrayList<>();
        if (objects == null) {
            return result;
        }
        synchronized (InMemoryStore.LOCK) {
            Map<Object, Object> cache = new IdentityHashMap<>();
            for (E object : objects) {
                @SuppressWarnings("unchecked")
                E stored = (E) store.copyIn(object, update, cache);
                result.add(stored);
            }
        }
        return result;
    }

    /** A managed copy of the object (the object itself when already managed here). */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkIfValid();
        checkIfInTransaction();
        return store(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        storeAll(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        checkIfInTransaction();
        store(object, true);
    }

    /** An unmanaged copy of a managed object, with everything it links to. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        checkValidObject(realmObject);
        synchronized (InMemoryStore.LOCK) {
            return (E) InMemoryStore.copyOut(realmObject, 0, Integer.MAX_VALUE, new IdentityHashMap<Object, Object>());
        }
    }

    private static void checkValidObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (InMemoryStore.ownerOf(object) == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        synchronized (InMemoryStore.LOCK) {
            store.deleteAll(clazz);
        }
    }
}

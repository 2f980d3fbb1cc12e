package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.BaseRealm: what Realm and DynamicRealm share. An instance is a
 * handle on the in-memory store of its configuration; write transactions take the store's write
 * lock (one writer at a time, as in Realm) and cancelTransaction puts back the data as it was at
 * beginTransaction.
 */
public abstract class BaseRealm implements Closeable {
    /** The context given to Realm.init. */
    public static Context applicationContext;

    public final RealmConfiguration configuration;
    public final long threadId;
    final InMemoryStore store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.store = InMemoryStore.forPath(configuration.getPath());
    }

    public abstract RealmSchema getSchema();

    /** What a generated proxy reads while it is constructed: its Realm, row and column indices. */
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }

    /** The context of the proxy being constructed on this thread. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    /**
     * The managed object of a row, as generated link getters ask for it. The in-memory store keeps
     * plain model objects, not rows, so there is no proxy to make here.
     */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new IllegalStateException("Row-backed " + clazz.getSimpleName() + " objects are not used by the in-memory Realm stand-in.");
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    public boolean isInTransaction() {
        return !closed && store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        synchronized (InMemoryStore.LOCK) {
            store.takeSnapshot();
        }
    }

    public void commitTransaction() {
        checkIfValid();
        checkIfInTransaction();
        try {
            synchronized (InMemoryStore.LOCK) {
                store.adoptAllLinks();
                store.dropSnapshot();
            }
        } finally {
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkIfInTransaction();
        try {
            synchronized (InMemoryStore.LOCK) {
                store.restoreSnapshot();
            }
        } finally {
            store.writeLock.unlock();
        }
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}

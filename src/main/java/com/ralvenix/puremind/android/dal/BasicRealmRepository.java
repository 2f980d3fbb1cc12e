/*
 * Wraps one Realm instance with helpers for queries, copies and write transactions. Change helpers
 * get the object from a provider and skip the write when it yields null. Otherwise they run the
 * changer and then insertOrUpdate inside one transaction, so edits to managed objects happen where
 * Realm allows writes. Save helpers write whole objects, and unmanagedCopy detaches results for
 * use outside the Realm.
 */
package com.ralvenix.puremind.android.dal;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

/**
 * Base repository with helpers for reading and changing objects in a Realm.
 */
public class BasicRealmRepository {
    /**
     * Every helper uses this instance, and a Realm instance may be used only on the thread that
     * opened it.
     */
    public final Realm realm;

    private final <T extends RealmModel> void changeObject(final Function1<? super T, Unit> changer, final Function0<? extends T> provider, final Function1<? super T, Unit> callback) {
        final T obj = provider.invoke();
        if (obj != null) {
            // The callback runs after insertOrUpdate in the same transaction, so it sees the
            // written object, and an exception from it cancels the whole write.
            this.realm.executeTransaction(new Realm.Transaction() {
                @Override
                public final void execute(Realm it) {
                    changer.invoke(obj);
                    it.insertOrUpdate(obj);
                    callback.invoke(obj);
                }
            });
        }
    }

    public final <T extends RealmModel> void changeObject(final T obj, final Function1<? super T, Unit> changer) {
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        Intrinsics.checkParameterIsNotNull(changer, "changer");
        // ObjectProvider just hands back obj, so the object passed in is the one changed and
        // written.
        this.<T>changeObject(changer, new ObjectProvider(obj));
    }

    public final <T extends RealmModel> void changeObject(final T obj, final Function1<? super T, Unit> changer, final Function1<? super T, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        Intrinsics.checkParameterIsNotNull(changer, "changer");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Unlike the two-argument overload, this path also invokes callback after the write,
        // inside the same transaction.
        this.<T>changeObject(changer, (Function0) (new ObjectProviderCopy(obj)), callback);
    }

    public final <T extends RealmModel> void changeObject(final Function1<? super T, Unit> changer, Function0<? extends T> provider) {
        final T obj;
        Intrinsics.checkParameterIsNotNull(changer, "changer");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        obj = provider.invoke();
        // A null from the provider skips the transaction entirely and raises no error.
        if (obj != null) {
            this.realm.executeTransaction(new Realm.Transaction() {
                @Override
                public final void execute(Realm it) {
                    changer.invoke(obj);
                    it.insertOrUpdate(obj);
                }
            });
        }
    }

    public final <T extends RealmModel> T createObject(final Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Realm creates the object directly, so this must be called inside a write transaction.
        return this.realm.createObject(clazz);
    }

    public final <T extends RealmModel> T createObject(T obj) {
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        // Also needs an open write transaction; the returned object is the managed copy, not obj
        // itself.
        return this.realm.copyToRealm(obj);
    }

    public final void executeTransaction(final Function1<? super Realm, Unit> transaction) {
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm it) {
                Function1<? super Realm, Unit> block = transaction;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The block gets the transaction's Realm; if it throws, Realm cancels the
                // transaction and nothing is written.
                block.invoke(it);
            }
        });
    }

    public final <E extends RealmModel> E findFirst(Class<E> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Returns null when no object of that class is stored.
        return this.where(clazz).findFirst();
    }

    public final <T extends RealmObject> void saveObject(final T obj) {
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm it) {
                // Overwrites a stored object with the same primary key, or inserts it if there is
                // none.
                it.insertOrUpdate(obj);
            }
        });
    }

    public final <T extends RealmObject> void saveObjects(final Collection<? extends T> objects) {
        Intrinsics.checkParameterIsNotNull(objects, "objects");
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm it) {
                // Plain insert, not insertOrUpdate: objects whose primary key is already stored
                // are not overwritten the way saveObject overwrites them.
                it.insert(objects);
            }
        });
    }

    public final <T extends RealmModel> T unmanagedCopy(T obj) {
        if (obj != null) {
            if (RealmObject.isManaged(obj)) {
                // Managed objects are copied out of Realm; null and unmanaged objects are returned
                // as the same reference.
                obj = this.realm.copyFromRealm(obj);
            }
        }

        return obj;
    }

    public final <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Builds a query on the shared realm; callers add their filters and run it.
        return this.realm.where(clazz);
    }

    public BasicRealmRepository(Realm realm) {
        super();
        Intrinsics.checkParameterIsNotNull(realm, "realm");
        this.realm = realm;
    }
}

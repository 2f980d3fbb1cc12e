package io.realm.internal;

import io.realm.RealmModel;

/**
 * Stand-in for Realm's io.realm.internal.RealmProxyMediator: what Realm's generated module
 * supplies per model class, here the column indices of its proxy.
 */
public abstract class RealmProxyMediator {
    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo);
}

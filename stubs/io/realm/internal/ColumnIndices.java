package io.realm.internal;

import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.internal.ColumnIndices: the ColumnInfo of each model class of a
 * Realm.
 */
public final class ColumnIndices {
    public final Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfoMap = new HashMap<>();
    /** Makes the ColumnInfo of a class; null when the Realm has no generated module. */
    public final RealmProxyMediator mediator;
    public final OsSchemaInfo osSchemaInfo;

    public ColumnIndices(RealmProxyMediator mediator, OsSchemaInfo osSchemaInfo) {
        this.mediator = mediator;
        this.osSchemaInfo = osSchemaInfo;
    }

    public void put(Class<? extends RealmModel> clazz, ColumnInfo columnInfo) {
        classToColumnInfoMap.put(clazz, columnInfo);
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = classToColumnInfoMap.get(clazz);
        if (columnInfo == null) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return columnInfo;
    }
}

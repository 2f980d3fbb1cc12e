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
    private final Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfoMap = new HashMap<>();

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

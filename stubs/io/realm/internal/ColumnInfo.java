package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.internal.ColumnInfo: the column indices of one model class, by
 * field name. Each generated proxy extends it and copies its own index fields in copy().
 */
public abstract class ColumnInfo {
    /** Index, type and linked class of one column. */
    public static final class ColumnDetails {
        public final long columnIndex;
        public final RealmFieldType columnType;
        public final String linkedClassName;

        ColumnDetails(long columnIndex, RealmFieldType columnType, String linkedClassName) {
            this.columnIndex = columnIndex;
            this.columnType = columnType;
            this.linkedClassName = linkedClassName;
        }
    }

    private final Map<String, ColumnDetails> indicesMap;
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this(mapSize, true);
    }

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.indicesMap = new HashMap<>(mapSize);
        this.mutable = mutable;
    }

    /** Takes over all indices of src (used when the schema changes). */
    public void copyFrom(ColumnInfo src) {
        if (!mutable) {
            throw new UnsupportedOperationException("Attempt to modify an immutable ColumnInfo");
        }
        if (src == null) {
            throw new NullPointerException("Attempt to copy null ColumnInfo");
        }
        indicesMap.clear();
        indicesMap.putAll(src.indicesMap);
        copy(src, this);
    }

    /** Records the column of a field and returns its index. */
    protected final long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        Property property = objectSchemaInfo.getProperty(realmName);
        long index = objectSchemaInfo.columnIndex(realmName);
        indicesMap.put(javaName, new ColumnDetails(index, property.getType(), property.getLinkedObjectName()));
        return index;
    }

    /** Copies the subclass's index fields from src to dst. */
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}

package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.OsObject: creates rows in a Table.
 */
public class OsObject {
    private OsObject() {
    }

    public static long createRow(Table table) {
        return table.addEmptyRow();
    }

    /** A new row keyed by primaryKeyValue; a key already in the column is refused, as in Realm. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        Object key = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        long existing = key == null ? table.findFirstNull(primaryKeyColumnIndex)
                : key instanceof Long ? table.findFirstLong(primaryKeyColumnIndex, (Long) key)
                : table.findFirstString(primaryKeyColumnIndex, (String) key);
        if (existing != -1L) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        long row = table.addEmptyRow();
        table.set(primaryKeyColumnIndex, row, key);
        return row;
    }
}

package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: collects the field values
 * of one object by column index, then writes them as a new row or over the row with the same
 * primary key.
 */
public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();
    private final boolean ignoreFieldsWithSameValue;

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
        this.ignoreFieldsWithSameValue = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
    }

    public void addInteger(long columnIndex, Integer val) {
        values.put(columnIndex, val == null ? null : (Object) val.longValue());
    }

    public void addInteger(long columnIndex, Long val) {
        values.put(columnIndex, val);
    }

    public void addString(long columnIndex, String val) {
        values.put(columnIndex, val);
    }

    public void addBoolean(long columnIndex, Boolean val) {
        values.put(columnIndex, val);
    }

    public void addDate(long columnIndex, Date val) {
        values.put(columnIndex, val == null ? null : (Object) val.getTime());
    }

    public void addStringList(long columnIndex, io.realm.RealmList<String> list) {
        values.put(columnIndex, list == null ? null : new java.util.ArrayList<Object>(list));
    }

    /** Links the column to a managed object's row. */
    public void addObject(long columnIndex, io.realm.RealmModel val) {
        values.put(columnIndex, val == null ? null
                : (Object) ((io.realm.internal.RealmObjectProxy) val).realmGet$proxyState().row.getIndex());
    }

    public void addNull(long columnIndex) {
        values.put(columnIndex, null);
    }

    /** Writes the values into a new row. */
    public UncheckedRow createNewObject() {
        // The new row gets no primary key check here, so a duplicate key value is accepted. In
        // Realm, creating an object whose primary key is already stored throws
        // RealmPrimaryKeyConstraintException.
        long row = OsObject.createRow(table);
        write(row);
        return table.getUncheckedRow(row);
    }

    /** Writes the values over the row whose first column (the primary key) matches. */
    public void updateExistingObject() {
        // The key is taken from the first value added to the builder, so the caller must add the
        // primary key first. Realm finds the primary key column from the table's schema instead.
        Map.Entry<Long, Object> key = values.entrySet().iterator().next();
        long row = key.getValue() instanceof String ? table.findFirstString(key.getKey(), (String) key.getValue())
                : key.getValue() == null ? table.findFirstNull(key.getKey())
                : table.findFirstLong(key.getKey(), ((Number) key.getValue()).longValue());
        if (row == -1L) {
            row = OsObject.createRow(table);
        }
        write(row);
    }

    private void write(long row) {
        UncheckedRow target = table.getUncheckedRow(row);
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (ignoreFieldsWithSameValue && !target.isNull(entry.getKey()) && value != null
                    && value.equals(value instanceof String ? target.getString(entry.getKey()) : value instanceof Boolean
                    ? (Object) target.getBoolean(entry.getKey()) : (Object) target.getLong(entry.getKey()))) {
                continue;
            }
            if (value == null) {
                table.setNull(entry.getKey(), row, false);
            } else if (value instanceof String) {
                table.setString(entry.getKey(), row, (String) value, false);
            } else if (value instanceof java.util.List) {
                // A list value is appended to any list already in the row, so updating an existing
                // object adds its elements again. Realm replaces the list's contents.
                table.getUncheckedRow(row).getModelList(entry.getKey()).values().addAll((java.util.List<?>) value);
            } else if (value instanceof Boolean) {
                table.setBoolean(entry.getKey(), row, (Boolean) value, false);
            } else {
                table.setLong(entry.getKey(), row, (Long) value, false);
            }
        }
    }
}

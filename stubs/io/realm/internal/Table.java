package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Realm's io.realm.internal.Table: the rows of one class, each a map from column
 * index to value, kept in memory. The static native* methods act on the table a pointer names,
 * as the generated proxies call them.
 */
public class Table {
    public static final long NO_MATCH = -1L;

    public final long nativePtr;
    private final String name;
    private final List<Map<Long, Object>> rows = new ArrayList<>();

    public Table(String name) {
        this.name = name;
        this.nativePtr = NativeObjects.register(this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    long addEmptyRow() {
        rows.add(new HashMap<Long, Object>());
        return rows.size() - 1;
    }

    Object get(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex).get(columnIndex);
    }

    void set(long columnIndex, long rowIndex, Object value) {
        rows.get((int) rowIndex).put(columnIndex, value);
    }

    public UncheckedRow getUncheckedRow(long index) {
        if (index < 0 || index >= rows.size()) {
            throw new IndexOutOfBoundsException("Row index out of range: " + index);
        }
        return new UncheckedRow(this, index);
    }

    /** Index of the first row whose column holds value, or -1. */
    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i).get(columnIndex), value)) {
                return i;
            }
        }
        return -1L;
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    /**
     * The isDefault flag is ignored by all setters here. None of them checks for a write
     * transaction, unlike Realm, whose Table throws IllegalStateException when a managed object is
     * changed outside one.
     */
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setDate(long columnIndex, long rowIndex, Date date, boolean isDefault) {
        set(columnIndex, rowIndex, date == null ? null : date.getTime());
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    private static Table at(long tablePtr) {
        return NativeObjects.get(tablePtr);
    }

    public static void nativeSetLong(long tablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        at(tablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long tablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        at(tablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetString(long tablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        at(tablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetTimestamp(long tablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        at(tablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetLink(long tablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        at(tablePtr).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long tablePtr, long columnIndex, long rowIndex) {
        at(tablePtr).setNull(columnIndex, rowIndex, false);
    }

    public static void nativeSetNull(long tablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        at(tablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static long nativeFindFirstInt(long tablePtr, long columnIndex, long value) {
        return at(tablePtr).findFirstLong(columnIndex, value);
    }

    public static long nativeFindFirstString(long tablePtr, long columnIndex, String value) {
        return at(tablePtr).findFirstString(columnIndex, value);
    }

    public static long nativeFindFirstNull(long tablePtr, long columnIndex) {
        return at(tablePtr).findFirstNull(columnIndex);
    }
}

package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.internal.OsList: the list held in one list column of a row (row
 * indices for a model list, values for a value list). The static native* methods act on the list
 * a pointer names.
 */
public class OsList {
    public final long nativePtr;
    final List<Object> values;

    @SuppressWarnings("unchecked")
    public OsList(UncheckedRow row, long columnIndex) {
        // Reading a list column that holds nothing stores a new empty list in the table, so a read
        // writes to the row here; in Realm, reading a list does not change the row.
        Object cell = row.getTable().get(columnIndex, row.getIndex());
        if (cell == null) {
            cell = new ArrayList<Object>();
            row.getTable().set(columnIndex, row.getIndex(), cell);
        }
        this.values = (List<Object>) cell;
        this.nativePtr = NativeObjects.register(this);
    }

    public long size() {
        return values.size();
    }

    public Object getValue(long index) {
        return values.get((int) index);
    }

    public void setRow(long pos, long rowIndex) {
        values.set((int) pos, rowIndex);
    }

    /** The list's own elements, for RealmList. */
    public List<Object> values() {
        return values;
    }

    private static List<Object> at(long listPtr) {
        return NativeObjects.<OsList>get(listPtr).values;
    }

    public static void nativeAddRow(long listPtr, long rowIndex) {
        at(listPtr).add(rowIndex);
    }

    public static void nativeRemoveAll(long listPtr) {
        at(listPtr).clear();
    }

    public static void nativeAddNull(long listPtr) {
        at(listPtr).add(null);
    }

    public static void nativeInsertNull(long listPtr, long pos) {
        at(listPtr).add((int) pos, null);
    }

    public static void nativeSetNull(long listPtr, long pos) {
        at(listPtr).set((int) pos, null);
    }

    public static void nativeAddString(long listPtr, String value) {
        at(listPtr).add(value);
    }

    public static void nativeAddLong(long listPtr, long value) {
        at(listPtr).add(value);
    }

    public static void nativeInsertLong(long listPtr, long pos, long value) {
        at(listPtr).add((int) pos, value);
    }

    public static void nativeSetLong(long listPtr, long pos, long value) {
        at(listPtr).set((int) pos, value);
    }

    public static void nativeAddBoolean(long listPtr, boolean value) {
        at(listPtr).add(value);
    }

    public static void nativeInsertBoolean(long listPtr, long pos, boolean value) {
        at(listPtr).add((int) pos, value);
    }

    public static void nativeSetBoolean(long listPtr, long pos, boolean value) {
        at(listPtr).set((int) pos, value);
    }

    public static void nativeAddFloat(long listPtr, float value) {
        at(listPtr).add(value);
    }

    public static void nativeInsertFloat(long listPtr, long pos, float value) {
        at(listPtr).add((int) pos, value);
    }

    public static void nativeSetFloat(long listPtr, long pos, float value) {
        at(listPtr).set((int) pos, value);
    }
}

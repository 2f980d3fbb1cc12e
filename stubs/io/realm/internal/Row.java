package io.realm.internal;

import java.util.Date;

/**
 * Stand-in for Realm's io.realm.internal.Row: one object of a Table, read and written by column
 * index, as the generated proxies do.
 */
public interface Row {
    Table getTable();

    long getIndex();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    String getString(long columnIndex);

    Date getDate(long columnIndex);

    long getLink(long columnIndex);

    boolean isNullLink(long columnIndex);

    boolean isNull(long columnIndex);

    OsList getModelList(long columnIndex);

    OsList getValueList(long columnIndex, io.realm.RealmFieldType fieldType);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setString(long columnIndex, String value);

    void setDate(long columnIndex, Date date);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);

    void setNull(long columnIndex);
}

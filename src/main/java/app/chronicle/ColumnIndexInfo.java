/*
 * Holds six column indexes and a column count as public longs on top of Realm's ColumnInfo base.
 * copy moves all seven of these values from the first argument into the second.
 */
package app.chronicle;

import io.realm.internal.ColumnInfo;

/**
 * Column indexes of a Realm model class.
 */
public final class ColumnIndexInfo extends ColumnInfo {

    public long columnIndex1;
    public long columnIndex2;
    public long columnIndex3;
    public long columnIndex4;
    public long columnIndex5;
    public long columnIndex6;
    public long columnCount;

    /**
     * The public fields all start at zero until assigned or copied in.
     */
    protected ColumnIndexInfo() {
        super(0, false);
    }

    @Override
    public final void copy(ColumnInfo columnIndexInfoBase, ColumnInfo columnIndexInfoBase2) {
        ColumnIndexInfo columnInfo = (ColumnIndexInfo) columnIndexInfoBase;
        ColumnIndexInfo column = (ColumnIndexInfo) columnIndexInfoBase2;
        column.columnIndex1 = columnInfo.columnIndex1;
        column.columnIndex2 = columnInfo.columnIndex2;
        column.columnIndex3 = columnInfo.columnIndex3;
        column.columnIndex4 = columnInfo.columnIndex4;
        column.columnIndex5 = columnInfo.columnIndex5;
        column.columnIndex6 = columnInfo.columnIndex6;

        column.columnCount = columnInfo.columnCount;
    }
}

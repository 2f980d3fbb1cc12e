/*
 * Shares the realm, element class and native list among typed list adapters. Each adapter supplies
 * reading, writing and value checks for its element type, while null writes and the size are
 * handled here.
 */
package app.chronicle;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

public abstract class ManagedListBase<T> {

    public final BaseRealm realm;
    public final Class<T> clazz;
    public final OsList osList;

    public ManagedListBase(BaseRealm baseRealm, OsList osList, Class<T> clazz) {
        this.realm = baseRealm;
        this.clazz = clazz;
        this.osList = osList;
    }

    public final int size() {
        long size = osList.size();
        // A size beyond the int range is reported as Integer.MAX_VALUE instead of wrapping to a
        // negative number.
        return size < Integer.MAX_VALUE ? (int) size : Integer.MAX_VALUE;
    }

    public abstract T get(int location);
    public abstract void insertValue(int location, Object object);
    public abstract void addValue(Object object);

    public void insertNull(int location) {
        OsList.nativeInsertNull(osList.nativePtr, location);
    }

    public abstract void setValue(int location, Object object);
    public abstract void checkValue(Object object);

    public void setNull(int location) {
        OsList.nativeSetNull(osList.nativePtr, location);
    }

}

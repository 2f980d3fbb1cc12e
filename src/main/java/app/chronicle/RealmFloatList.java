/*
 * Adapts a native list handle to Float elements. Each write narrows the incoming Number with
 * floatValue() before calling the matching native insert, add or set on osList.nativePtr, and get
 * casts the stored value back to Float.
 */
package app.chronicle;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Reads and writes the float elements of a managed list.
 */
public final class RealmFloatList extends ManagedListBase<Float> {

    public RealmFloatList(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Float get(int location) {
        return (Float) osList.getValue(location);
    }

    @Override
    public void insertValue(int pos, Object value) {
        OsList.nativeInsertFloat(osList.nativePtr, pos, ((Number)value).floatValue());
    }

    @Override
    public void addValue(Object value) {
        OsList.nativeAddFloat(osList.nativePtr, ((Number)value).floatValue());
    }

    @Override
    public void setValue(int pos, Object value) {
        OsList.nativeSetFloat(osList.nativePtr, pos, ((Number)value).floatValue());
    }

    @Override
    public void checkValue(Object value) {
        // Null passes this check and so does any Number subclass, so an Integer 3 is stored as
        // 3.0f and a Double 0.1 is rounded to the nearest float. Only other types, such as a
        // String, throw here.
        if (value == null) {
            return;
        }
        if (value instanceof Number)  {
            return;
        }
        throw new IllegalArgumentException(
                String.format(Locale.ENGLISH,
                        "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                        Number.class.getName(),
                        value.getClass().getName()
                )
        );
    }

}

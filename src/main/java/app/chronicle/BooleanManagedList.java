/*
 * Wraps a native list of booleans for the managed-list base. Reads cast the stored value to
 * Boolean. Each write unboxes its argument and passes it, with the list's native pointer, to the
 * matching native insert, add or set call.
 */
package app.chronicle;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

import java.util.Locale;

public final class BooleanManagedList extends ManagedListBase {

    public BooleanManagedList(BaseRealm baseRealm, OsList osList, Class clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public Object get(int location) {
        return (Boolean) osList.getValue(location);
    }

    @Override
    public void insertValue(int pos, Object value) {
        OsList osList = this.osList;
        boolean boxedValue = (Boolean) value;
        OsList.nativeInsertBoolean(osList.nativePtr, pos, boxedValue);
    }

    @Override
    public void addValue(Object value) {
        OsList osList = this.osList;
        boolean boxedValue = (Boolean) value;
        OsList.nativeAddBoolean(osList.nativePtr, boxedValue);
    }

    @Override
    public void setValue(int index, Object value) {
        OsList osList = this.osList;
        boolean boxedValue = (Boolean) value;
        OsList.nativeSetBoolean(osList.nativePtr, index, boxedValue);
    }

    @Override
    public void checkValue(Object value) {
        // Null returns with no error. Any other value that is not a Boolean throws
        // IllegalArgumentException, and the message names both the expected class and the actual
        // one.
        if (value == null) {
            return;
        }

        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", Boolean.class.getName(),
                    value.getClass().getName()));
        }
    }
}

/*
 * Adapts a native Realm list of integers to Java element types. Values are stored as 64-bit longs
 * and narrowed on read to the list's element class, which can be Long, Integer, Short or Byte.
 */
package app.chronicle;

import app.shared.support.outline.ProxyCache;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

import java.util.Locale;

public final class LongRealmList<T> extends ManagedListBase<T> {
    public LongRealmList(BaseRealm realm, OsList osList, Class<T> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public T get(int location) {
        Long value = (Long) this.osList.getValue(location);
        if (value == null) {
            return null;
        } else {
            Class elementType;
            // Narrowing keeps only the low bits, so a stored 300 read through a Byte list gives
            // 44; any element class other than the four integer boxes throws
            // IllegalStateException.
            if ((elementType = this.clazz) == Long.class) {
                return (T) value;
            } else if (elementType == Integer.class) {
                return (T) this.clazz.cast(value.intValue());
            } else if (elementType == Short.class) {
                return (T) this.clazz.cast(value.shortValue());
            } else if (elementType == Byte.class) {
                return (T) this.clazz.cast(value.byteValue());
            } else {
                throw new IllegalStateException(ProxyCache.newBuilder("Unexpected element type: ").append(this.clazz.getName()).toString());
            }
        }
    }

    @Override
    public void insertValue(int location, Object object) {
        // Any Number is converted with longValue, so a Double 2.9 that passes checkValue is stored
        // as 2.
        OsList.nativeInsertLong(this.osList.nativePtr, location, ((Number) object).longValue());
    }

    @Override
    public void addValue(Object object) {
        OsList.nativeAddLong(this.osList.nativePtr, ((Number) object).longValue());
    }

    @Override
    public void setValue(int location, Object object) {
        OsList.nativeSetLong(this.osList.nativePtr, location, ((Number) object).longValue());
    }

    @Override
    public void checkValue(Object object) {
        // Null passes the check, and ManagedListBase provides insertNull and setNull for writing
        // null cells.
        if (object != null) {
            if (!(object instanceof Number)) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Long, java.lang.Integer, java.lang.Short, java.lang.Byte", object.getClass().getName()));
            }
        }
    }
}

/*
 * Wraps one stored model object and reaches its fields by reflection through InMemoryStore. A
 * linked object comes back wrapped in a new DynamicRealmObject, but a list field comes back as the
 * stored RealmList of plain model objects, where Realm gives a RealmList of DynamicRealmObjects.
 */
package io.realm;

import java.lang.reflect.Field;

/**
 * Stand-in for Realm's io.realm.DynamicRealmObject: a stored object read and written by field
 * name, as migrations do.
 */
public class DynamicRealmObject extends RealmObject {
    final BaseRealm realm;
    final Object object;

    DynamicRealmObject(BaseRealm realm, Object object) {
        this.realm = realm;
        this.object = object;
    }

    private Field field(String fieldName) {
        return InMemoryStore.info(object.getClass()).field(fieldName);
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        Object value = InMemoryStore.read(field(fieldName), object);
        if (value instanceof RealmModel) {
            return (E) new DynamicRealmObject(realm, value);
        }
        return (E) value;
    }

    public boolean isNull(String fieldName) {
        return InMemoryStore.read(field(fieldName), object) == null;
    }

    public long getLong(String fieldName) {
        return ((Number) InMemoryStore.read(field(fieldName), object)).longValue();
    }

    /** Writes a field; a number is converted to the field's own number type. */
    public void set(String fieldName, Object value) {
        realm.checkIfInTransaction();
        Field f = field(fieldName);
        if (value instanceof DynamicRealmObject) {
            value = ((DynamicRealmObject) value).object;
        }
        if (value instanceof Number) {
            Class<?> t = f.getType();
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) {
                value = n.intValue();
            } else if (t == long.class || t == Long.class) {
                value = n.longValue();
            } else if (t == short.class || t == Short.class) {
                value = n.shortValue();
            } else if (t == byte.class || t == Byte.class) {
                value = n.byteValue();
            } else if (t == float.class || t == Float.class) {
                value = n.floatValue();
            } else if (t == double.class || t == Double.class) {
                value = n.doubleValue();
            }
        }
        synchronized (InMemoryStore.LOCK) {
            InMemoryStore.write(f, object, value);
        }
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

}

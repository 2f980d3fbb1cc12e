package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: the class name and ordered
 * properties of one model class; a property's position is its column index.
 */
public class OsObjectSchemaInfo {
    private final long nativePtr;
    private final String className;
    final List<Property> properties;

    /** What a schema pointer names: the class name and the property list. */
    private static final class Schema {
        final String className;
        final List<Property> properties = new ArrayList<>();

        Schema(String className) {
            this.className = className;
        }
    }

    public OsObjectSchemaInfo(long nativePtr) {
        Schema schema = NativeObjects.get(nativePtr);
        this.nativePtr = nativePtr;
        this.className = schema.className;
        this.properties = schema.properties;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getClassName() {
        return className;
    }

    /** Column index of the property, or -1. */
    long columnIndex(String propertyName) {
        // A column index here is the property's position in the schema's property list. In Realm,
        // the column index comes from the core's table.
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(propertyName)) {
                return i;
            }
        }
        return -1L;
    }

    public Property getProperty(String propertyName) {
        long index = columnIndex(propertyName);
        if (index < 0) {
            throw new IllegalStateException("Property '" + propertyName + "' cannot be found in " + className);
        }
        return properties.get((int) index);
    }

    public long getMaxColumnIndex() {
        return properties.size() - 1;
    }

    public static long nativeCreateRealmObjectSchema(String className) {
        return NativeObjects.register(new Schema(className));
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedPropPtrs, long[] computedPropPtrs) {
        Schema schema = NativeObjects.get(nativePtr);
        for (long pointer : persistedPropPtrs) {
            schema.properties.add(NativeObjects.<Property>get(pointer));
        }
        for (long pointer : computedPropPtrs) {
            schema.properties.add(NativeObjects.<Property>get(pointer));
        }
    }

    /** Builds an OsObjectSchemaInfo property by property, keeping the property pointers in order. */
    public static class Builder {
        private final String className;
        public final long[] persistedPropertyPtrArray;
        public int currentPersistedPropertyIndex = 0;
        private final long[] computedPropertyPtrArray;
        private int currentComputedPropertyIndex = 0;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.persistedPropertyPtrArray = new long[persistedPropertyCapacity];
            this.computedPropertyPtrArray = new long[computedPropertyCapacity];
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            persistedPropertyPtrArray[currentPersistedPropertyIndex++] = Property.nativeCreatePersistedProperty(name,
                    Property.convertFromRealmFieldType(type, isRequired), isPrimaryKey, isIndexed);
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            persistedPropertyPtrArray[currentPersistedPropertyIndex++] = Property.nativeCreatePersistedLinkProperty(name,
                    Property.convertFromRealmFieldType(type, false), linkedClassName);
            return this;
        }

        public OsObjectSchemaInfo build() {
            OsObjectSchemaInfo info = new OsObjectSchemaInfo(nativeCreateRealmObjectSchema(className));
            nativeAddProperties(info.getNativePtr(), java.util.Arrays.copyOf(persistedPropertyPtrArray, currentPersistedPropertyIndex),
                    java.util.Arrays.copyOf(computedPropertyPtrArray, currentComputedPropertyIndex));
            return info;
        }
    }
}

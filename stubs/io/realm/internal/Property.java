package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stand-in for Realm's io.realm.internal.Property: one property of an object schema.
 */
public class Property {
    public static final int TYPE_REQUIRED = 0;
    public static final int TYPE_NULLABLE = 64;

    final String name;
    final RealmFieldType type;
    final boolean primaryKey;
    final boolean indexed;
    final boolean required;
    final String linkedClassName;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required, String linkedClassName) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.required = required;
        this.linkedClassName = linkedClassName;
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public String getLinkedObjectName() {
        return linkedClassName;
    }

    /** The core's type code: the field type's ordinal, plus TYPE_NULLABLE when not required. */
    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        // The stub codes a field type by its enum ordinal. Realm maps each RealmFieldType to one
        // of its own core type constants instead.
        return fieldType.ordinal() + (isRequired ? TYPE_REQUIRED : TYPE_NULLABLE);
    }

    static RealmFieldType fieldTypeOf(int type) {
        return RealmFieldType.values()[type % TYPE_NULLABLE];
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimary, boolean isIndexed) {
        return NativeObjects.register(new Property(name, fieldTypeOf(type), isPrimary, isIndexed, type < TYPE_NULLABLE, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedToName) {
        return NativeObjects.register(new Property(name, fieldTypeOf(type), false, false, false, linkedToName));
    }
}

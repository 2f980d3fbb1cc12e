package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.RealmObjectSchema. The fields of a stored class are those of its
 * Java model class, so the field changes a migration asks for (add, remove, rename, attributes)
 * are already in place and return this schema unchanged; transform runs over the stored objects.
 */
public class RealmObjectSchema {
    private final BaseRealm realm;
    private String className;

    RealmObjectSchema(BaseRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    /** A change applied to each object of the class. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /** Renames the class; the stored objects are those of the Java class of the new name. */
    public RealmObjectSchema setClassName(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Class name cannot be empty or null.");
        }
        this.className = className;
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            List<Object> rows;
            synchronized (InMemoryStore.LOCK) {
                rows = new ArrayList<>(realm.store.tableByName(className));
            }
            for (Object row : rows) {
                function.apply(new DynamicRealmObject(realm, row));
            }
        }
        return this;
    }
}

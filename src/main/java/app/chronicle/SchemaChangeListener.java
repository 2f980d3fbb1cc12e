/*
 * Keeps a realm's cached schema data in step after its schema changes. Every registered ColumnInfo
 * is recomputed from the current schema and copied into the existing object in place. The
 * class-to-table and class-to-schema maps, both static and dynamic, are then emptied.
 */
package app.chronicle;

import io.realm.BaseRealm;
import io.realm.RealmSchema;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnIndices;
import io.realm.internal.OsSharedRealm;

import java.util.Map;

public class SchemaChangeListener implements OsSharedRealm.SchemaChangedCallback {

    public final BaseRealm realm;

    public SchemaChangeListener(BaseRealm realm) {
        this.realm = realm;
    }

    @Override
    public void onSchemaChanged() {
        RealmSchema realmSchema = realm.getSchema();
        if (realmSchema != null) {
            ColumnIndices registry = realmSchema.columnIndices;
            if (registry != null) {
                for (Map.Entry<Class<? extends RealmModel>, ColumnInfo> entry : registry.classToColumnInfoMap.entrySet()) {
                    Class<? extends RealmModel> clazz = entry.getKey();
                    ColumnInfo oldColumnInfo = entry.getValue();
                    ColumnInfo newColumnInfo = registry.mediator.createColumnInfo(clazz, registry.osSchemaInfo);
                    // Copied in place rather than replacing the map entry, because proxies such as
                    // EventsConfigProxy keep references to the old ColumnInfo object.
                    oldColumnInfo.copyFrom(newColumnInfo);
                }
            }
            // These caches may reflect the old layout, so all four are emptied.
            realmSchema.dynamicClassToTable.clear();
            realmSchema.classToTable.clear();
            realmSchema.classToSchema.clear();
            realmSchema.dynamicClassToSchema.clear();
        }
    }
}

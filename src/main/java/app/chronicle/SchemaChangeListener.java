package app.chronicle;

import io.realm.internal.ColumnInfo;
import app.chronicle.internal.SchemaInfoRegistry;
import io.realm.internal.OsSharedRealm;

import java.util.Map;

/**
 * Refreshes cached schema data on a Realm after its schema changes.
 */
public class SchemaChangeListener implements OsSharedRealm.SchemaChangedCallback {

    public final BaseRealm realm;

    public SchemaChangeListener(BaseRealm realm) {
        this.realm = realm;
    }

    @Override
    public void onSchemaChanged() {
        RealmSchema realmSchema = realm.getSchema();
        if (realmSchema != null) {
            SchemaInfoRegistry registry = realmSchema.registry;
            if (registry != null) {
                for (Map.Entry<Class<? extends RealmModel>, ColumnInfo> entry : registry.columnInfoMap.entrySet()) {
                    Class<? extends RealmModel> clazz = entry.getKey();
                    ColumnInfo oldColumnInfo = entry.getValue();
                    ColumnInfo newColumnInfo = registry.columnInfoFactory.createColumnInfo(clazz, registry.osSchemaInfo);
                    // Existing column info objects are updated in place rather than replaced, so
                    // proxies that hold them see the new indices.
                    oldColumnInfo.copyFrom(newColumnInfo);
                }
            }
            // Lookup caches are cleared even when there is no registry, so they are rebuilt from
            // the new schema.
            realmSchema.columnInfoCache.clear();
            realmSchema.proxyClassCache.clear();
            realmSchema.typeCache.clear();
            realmSchema.fieldCache.clear();
        }
    }
}

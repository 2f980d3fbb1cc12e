/*
 * Binds the EventsConfig model to rows of the EventsConfig table. The static methods write plain
 * objects into a Realm (insertOrUpdate, copyOrUpdate) or copy managed ones out as plain objects
 * (createDetachedCopy). Instances read and write one row's columns through proxyState, using
 * column positions that EventsConfigColumnInfo looks up by name in the live schema. copyOrUpdate
 * builds each proxy in three steps: it fills the thread's shared object context, constructs the
 * proxy so realm$injectObjectContext reads that context, then clears it. The id column is the
 * primary key, so rows are found by id and a proxy's id cannot change once it is built.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.EventsConfig;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmSchema;
import io.realm.RealmModel;
import io.realm.ImportFlag;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import app.shared.support.outline.ProxyCache;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventsConfigProxy extends EventsConfig
        implements RealmObjectProxy, EventsConfigFields {

    /**
     * Holds the position of each EventsConfig column as found in the opened file's schema. Every
     * row read and write in this class goes through these indices, so positions follow the file's
     * layout rather than the order of declaration here.
     */
    public static final class EventsConfigColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the object schema; copyOrUpdate passes it to OsObjectBuilder
         * when it assembles a row.
         */
        public long maxColumnIndexValue;
        public long idIndex;
        public long startSessionLoggedIndex;
        public long gettingStartedLoggedIndex;
        public long appLaunchedAgainLoggedIndex;

        public EventsConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // Four columns are registered below, one for each persisted property.
            super(4,true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventsConfig");
            // Each lookup is by property name in the EventsConfig object schema, and the returned
            // position is kept for later row access.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.startSessionLoggedIndex = addColumnDetails("startSessionLogged", "startSessionLogged", objectSchemaInfo);
            this.gettingStartedLoggedIndex = addColumnDetails("gettingStartedLogged", "gettingStartedLogged", objectSchemaInfo);
            this.appLaunchedAgainLoggedIndex = addColumnDetails("appLaunchedAgainLogged", "appLaunchedAgainLogged", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventsConfigColumnInfo src = (EventsConfigColumnInfo) rawSrc;
            final EventsConfigColumnInfo dst = (EventsConfigColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.startSessionLoggedIndex = src.startSessionLoggedIndex;
            dst.gettingStartedLoggedIndex = src.gettingStartedLoggedIndex;
            dst.appLaunchedAgainLoggedIndex = src.appLaunchedAgainLoggedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Expected schema of the EventsConfig table: int primary key and three boolean flags.
    static {
        // Sized for four persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventsConfig", 4, 0);
        // The three flags after the type mark a property as primary key, indexed and required. id
        // is all three, while each boolean flag is only required, so none of the four columns can
        // hold null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("startSessionLogged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("gettingStartedLogged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("appLaunchedAgainLogged", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Writes one object into realm and returns its row index. An object already managed by the
     * same file (same canonical path) is left untouched, and its current row index is returned.
     * Otherwise the row is found by id, or created with that id, and the object is mapped to it in
     * cache. All three flags are then written over whatever the row held. Example: if id 3 is
     * absent, a new row keyed 3 is created and the flags are set on it.
     */
    public static long insertOrUpdate(Realm realm, EventsConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(EventsConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        // Makes sure column indices are available before the EventsConfig column info is read from
        // them.
        schema.checkIndices();
        EventsConfigColumnInfo columnInfo = (EventsConfigColumnInfo) schema.columnIndices.getColumnInfo(EventsConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        // The final false marks each write as an explicit value rather than a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.startSessionLoggedIndex, rowIndex, object.realmGet$startSessionLogged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gettingStartedLoggedIndex, rowIndex, object.realmGet$gettingStartedLogged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.appLaunchedAgainLoggedIndex, rowIndex, object.realmGet$appLaunchedAgainLogged(), false);
        return rowIndex;
    }

    /**
     * Computes fresh column positions for EventsConfig from the schema of an opened file.
     */
    public static EventsConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventsConfigColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed EventsConfig holding object's values. A proxy from a Realm on another
     * thread is rejected, and one already in this same file is returned as is. An object already
     * copied during this operation is returned from cache. With update true, an existing row with
     * the same id is overwritten and a proxy for that row is returned. If no row has that id, the
     * method falls back to creating a new row.
     */
    public static EventsConfig copyOrUpdate(Realm realm, EventsConfigColumnInfo columnInfo, EventsConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Managed objects are bound to their thread, so a cross-thread copy is refused
                // before any work is done.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // Thread-local context that the EventsConfigProxy constructor consumes through
        // realm$injectObjectContext.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventsConfig) cachedRealmObject;
        }
        EventsConfig realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(EventsConfig.class);
            long rowIndex = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                // No row has this id yet, so the create branch below is taken instead.
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // These fields must be set before new EventsConfigProxy() so the proxy binds
                    // to this row. acceptDefaultValue false makes setter calls during construction
                    // leave the stored row values alone.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new EventsConfigProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // Cleared even on failure, so a later construction on this thread cannot bind
                    // to this row.
                    objectContext.clear();
                }
            }
        }
        if (update) {
            Table table = realm.schema.getTable(EventsConfig.class);
            // Writes all four values into the existing row, which the proxy created above already
            // points at.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
            builder.addBoolean(columnInfo.startSessionLoggedIndex, Boolean.valueOf(object.realmGet$startSessionLogged()));
            builder.addBoolean(columnInfo.gettingStartedLoggedIndex, Boolean.valueOf(object.realmGet$gettingStartedLogged()));
            builder.addBoolean(columnInfo.appLaunchedAgainLoggedIndex, Boolean.valueOf(object.realmGet$appLaunchedAgainLogged()));
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (EventsConfig) cachedObject;
            } else {
                Table table = realm.schema.getTable(EventsConfig.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
                builder.addBoolean(columnInfo.startSessionLoggedIndex, Boolean.valueOf(object.realmGet$startSessionLogged()));
                builder.addBoolean(columnInfo.gettingStartedLoggedIndex, Boolean.valueOf(object.realmGet$gettingStartedLogged()));
                builder.addBoolean(columnInfo.appLaunchedAgainLoggedIndex, Boolean.valueOf(object.realmGet$appLaunchedAgainLogged()));
                // The row is created with all values at once, primary key included.
                UncheckedRow row = builder.createNewObject();
                // Same handshake as the update branch: fill the context, construct the proxy,
                // clear the context.
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(EventsConfig.class);
                List<String> excludeFields = Collections.emptyList();
                context.realm = realm;
                context.row = row;
                context.columnInfo = rowColumnInfo;
                context.acceptDefaultValue = false;
                context.excludeFields = excludeFields;
                EventsConfigProxy proxy = new EventsConfigProxy();
                context.clear();
                // Caching the new proxy makes a later request for the same source object in this
                // operation return this proxy rather than create another row.
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged EventsConfig holding the same four values, returning null for a null
     * object or when currentDepth exceeds maxDepth. cache ties each managed object to its copy and
     * to the shallowest depth it was copied at. Example: a copy made at depth 2 and met again at
     * depth 1 has its fields refilled and minDepth lowered to 1. Met again at depth 2 or deeper,
     * it is returned unchanged.
     */
    public static EventsConfig createDetachedCopy(EventsConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            EventsConfig unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new EventsConfig();
                // Registered in cache at currentDepth before its fields are filled.
                ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (EventsConfig) cachedObject.object;
                }
                unmanagedObject = (EventsConfig) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$startSessionLogged(realmObject.realmGet$startSessionLogged());
            unmanagedObject.realmSet$gettingStartedLogged(realmObject.realmGet$gettingStartedLogged());
            unmanagedObject.realmSet$appLaunchedAgainLogged(realmObject.realmGet$appLaunchedAgainLogged());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Batch form of insertOrUpdate: it resolves the table and column info once, then handles each
     * object as the single-object version does. Objects already in cache are skipped, so an object
     * listed twice is written once. Objects managed by this same file only have their existing row
     * index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(EventsConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        EventsConfigColumnInfo columnInfo = (EventsConfigColumnInfo) schema.columnIndices.getColumnInfo(EventsConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // Every element must be an EventsConfig, or this cast throws ClassCastException.
            EventsConfigFields object = (EventsConfig) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    ProxyCache.putRowIndex(proxy.realmGet$proxyState().row, cache, object);
                    continue;
                }
            }
            long rowIndex;
            if (Integer.valueOf(object.realmGet$id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.startSessionLoggedIndex, rowIndex, object.realmGet$startSessionLogged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gettingStartedLoggedIndex, rowIndex, object.realmGet$gettingStartedLogged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.appLaunchedAgainLoggedIndex, rowIndex, object.realmGet$appLaunchedAgainLogged(), false);
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the thread's object
     * context.
     */
    public EventsConfigColumnInfo columnInfo;
    public ProxyState<EventsConfig> proxyState;

    @SuppressWarnings("unused")
    public EventsConfigProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (EventsConfigColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<EventsConfig>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Throws if the Realm is no longer usable here, before the row is touched.
        proxyState.realm.checkIfValid();
        // id is stored in an integer column and narrowed to int here.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }
        proxyState.realm.checkIfValid();
        // This is the primary key and it has already been set
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$startSessionLogged() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.startSessionLoggedIndex);
    }

    @Override
    public void realmSet$startSessionLogged(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().setBoolean(columnInfo.startSessionLoggedIndex, proxyState.row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.startSessionLoggedIndex, value);
    }

    @Override
    public boolean realmGet$gettingStartedLogged() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.gettingStartedLoggedIndex);
    }

    @Override
    public void realmSet$gettingStartedLogged(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().setBoolean(columnInfo.gettingStartedLoggedIndex, proxyState.row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.gettingStartedLoggedIndex, value);
    }

    @Override
    public boolean realmGet$appLaunchedAgainLogged() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.appLaunchedAgainLoggedIndex);
    }

    @Override
    public void realmSet$appLaunchedAgainLogged(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().setBoolean(columnInfo.appLaunchedAgainLoggedIndex, proxyState.row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.appLaunchedAgainLoggedIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        StringBuilder stringBuilder = new StringBuilder("EventsConfig = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startSessionLogged:");
        stringBuilder.append(realmGet$startSessionLogged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gettingStartedLogged:");
        stringBuilder.append(realmGet$gettingStartedLogged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appLaunchedAgainLogged:");
        stringBuilder.append(realmGet$appLaunchedAgainLogged());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Index 5 contributes 5, while index 4294967297
        // (2^32 + 1) contributes 0, since 4294967297 ^ 1 = 4294967296, whose low 32 bits are all
        // zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (EventsConfigProxy.class != o.getClass()) return false;

        EventsConfigProxy aEventsConfig = (EventsConfigProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aEventsConfig.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aEventsConfig.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aEventsConfig.proxyState.row.getIndex()) return false;

        return true;
    }

}

/*
 * Binds the AppChronicle model to a Realm table of four columns: timestamp, versionName,
 * versionCode and beenInForeground. ColumnInfo looks up each column's index in the schema once,
 * and the static writers (insert, insertAll, copyOrUpdate) and the instance accessors all address
 * cells through those indices. A managed instance takes its realm, row and column info from the
 * thread-local object context, which copyOrUpdate fills just before constructing a proxy and
 * clears right after. Getters and setters check that the realm is valid before touching the row,
 * and createDetachedCopy reads the values back into a plain unmanaged AppChronicle.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmSchema;
import io.realm.ImportFlag;
import io.realm.RealmObject;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.shared.support.outline.ProxyCache;

import io.realm.RealmFieldType;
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

public class AppChronicleRealmProxy extends AppChronicle
        implements RealmObjectProxy, AppChronicleRealmInterface {

    /**
     * Holds the column indices looked up by name in the AppChronicle object schema, so adding a
     * column needs a field here, a lookup in the constructor and a line in copy.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long timestampIndex;
        public long versionNameIndex;
        public long versionCodeIndex;
        public long beenInForegroundIndex;
        public long maxColumnIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppChronicle");
            this.timestampIndex = this.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.versionNameIndex = this.addColumnDetails("versionName", "versionName", objectSchemaInfo);
            this.versionCodeIndex = this.addColumnDetails("versionCode", "versionCode", objectSchemaInfo);
            this.beenInForegroundIndex = this.addColumnDetails("beenInForeground", "beenInForeground", objectSchemaInfo);
            // maxColumnIndex sizes the OsObjectBuilder that copyOrUpdate uses to assemble a new
            // row.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo source, io.realm.internal.ColumnInfo destination) {
            AppChronicleRealmProxy.ColumnInfo sourceInfo = (AppChronicleRealmProxy.ColumnInfo) source;
            AppChronicleRealmProxy.ColumnInfo destinationInfo = (AppChronicleRealmProxy.ColumnInfo) destination;
            destinationInfo.timestampIndex = sourceInfo.timestampIndex;
            destinationInfo.versionNameIndex = sourceInfo.versionNameIndex;
            destinationInfo.versionCodeIndex = sourceInfo.versionCodeIndex;
            destinationInfo.beenInForegroundIndex = sourceInfo.beenInForegroundIndex;
            destinationInfo.maxColumnIndex = sourceInfo.maxColumnIndex;
        }
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext fills them, and every
     * getter and setter dereferences both.
     */
    public AppChronicleRealmProxy.ColumnInfo columnInfo;
    public ProxyState<AppChronicle> proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema expected for the AppChronicle table.
    static {
        // The four property names match the names ColumnInfo looks up, so renaming a property here
        // means renaming it there as well.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppChronicle", 4, 0);
        builder.addPersistedProperty("timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("versionName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("versionCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("beenInForeground", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public AppChronicleRealmProxy() {
        // Once construction is marked finished, the setters leave their underConstruction branch
        // and write straight to the row after a validity check.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Writes object as a new row and returns its row index. An object that is already a managed
     * proxy of a realm with the same canonical path is not copied: its existing row index is
     * returned, and nothing is added to cache.
     */
    public static long insert(Realm realm, AppChronicle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null
                    && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(AppChronicle.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        AppChronicleRealmProxy.ColumnInfo columnInfo =
                (AppChronicleRealmProxy.ColumnInfo) schema.columnIndices.getColumnInfo(AppChronicle.class);
        long rowIndex = OsObject.createRow(table);
        // The object is recorded in cache against the new row index before any column is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, object.realmGet$timestamp(), false);
        String versionName = object.realmGet$versionName();
        // A null versionName is written as a null cell rather than an empty string.
        if (versionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionNameIndex, rowIndex, versionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, object.realmGet$versionCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.beenInForegroundIndex, rowIndex, object.realmGet$beenInForeground(), false);
        return rowIndex;
    }

    public static AppChronicleRealmProxy.ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppChronicleRealmProxy.ColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed AppChronicle for object. That is the object itself when it already belongs
     * to a realm at the same canonical path, a proxy already recorded in cache, or a new proxy
     * over a freshly built row.
     */
    public static AppChronicle copyOrUpdate(Realm realm, AppChronicleRealmProxy.ColumnInfo columnInfo,
            AppChronicle object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // The thread check runs before the path check, so an object from the same file
                // that is managed on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache lookup keeps one unmanaged object that is reached twice during a single copy
        // from producing two rows.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (AppChronicle) cachedProxy;
        }
        RealmObjectProxy cachedCopy = cache.get(object);
        AppChronicle managedObject;
        if (cachedCopy != null) {
            managedObject = (AppChronicle) cachedCopy;
        } else {
            Table table = realm.schema.getTable(AppChronicle.class);
            // The builder collects all four values and creates the row in one step through
            // createNewObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addInteger(columnInfo.timestampIndex, Long.valueOf(object.realmGet$timestamp()));
            builder.addString(columnInfo.versionNameIndex, object.realmGet$versionName());
            builder.addInteger(columnInfo.versionCodeIndex, Integer.valueOf(object.realmGet$versionCode()));
            builder.addInteger(columnInfo.beenInForegroundIndex, Integer.valueOf(object.realmGet$beenInForeground()));
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            io.realm.internal.ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(AppChronicle.class);
            List<String> excludeFields = Collections.emptyList();
            // The context is filled just before the proxy is constructed because
            // realm$injectObjectContext reads realm, row, columnInfo, acceptDefaultValue and
            // excludeFields from it. With acceptDefaultValue false, setter calls made while the
            // proxy is under construction return without writing, so the values just built are
            // kept.
            context.realm = realm;
            context.row = row;
            context.columnInfo = rowColumnInfo;
            context.acceptDefaultValue = false;
            context.excludeFields = excludeFields;
            managedObject = new AppChronicleRealmProxy();
            // Clearing right after construction keeps this row and realm from carrying over into
            // the next proxy built on this thread.
            context.clear();
            ((Map) cache).put(object, managedObject);
        }
        return managedObject;
    }

    /**
     * Copies a managed AppChronicle into a plain unmanaged instance, returning null for a null
     * input or when currentDepth exceeds maxDepth. The cache maps each source object to its copy
     * and to the shallowest depth it was copied at.
     */
    public static AppChronicle createDetachedCopy(AppChronicle realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
            AppChronicle unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new AppChronicle();
                ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
            } else {
                // A copy made at this depth or a shallower one is reused unchanged; otherwise the
                // same instance is refilled and minDepth is lowered. Example: first copied at
                // depth 3, then reached at depth 1, so 1 < 3 and the fields are copied again with
                // minDepth set to 1; reached later at depth 2, 2 >= 1 returns the cached copy.
                if (currentDepth >= cachedObject.minDepth) {
                    return (AppChronicle) cachedObject.object;
                }
                unmanagedObject = (AppChronicle) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
            unmanagedObject.realmSet$versionName(realmObject.realmGet$versionName());
            unmanagedObject.realmSet$versionCode(realmObject.realmGet$versionCode());
            unmanagedObject.realmSet$beenInForeground(realmObject.realmGet$beenInForeground());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Inserts each object from the iterator that cache does not already hold, looking up the table
     * and column info once for the whole batch. Managed proxies of a realm with the same canonical
     * path are recorded through ProxyCache.putRowIndex and get no new row.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AppChronicle.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        AppChronicleRealmProxy.ColumnInfo columnInfo =
                (AppChronicleRealmProxy.ColumnInfo) schema.columnIndices.getColumnInfo(AppChronicle.class);
        while (objects.hasNext()) {
            // Each element is cast to AppChronicle, so an iterator that yields any other model
            // type throws ClassCastException.
            AppChronicleRealmInterface object = (AppChronicle) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator, or was
            // already inserted with the same cache, gets only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null
                        && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    ProxyCache.putRowIndex(proxy.realmGet$proxyState().row, cache, object);
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, object.realmGet$timestamp(), false);
            String versionName = object.realmGet$versionName();
            if (versionName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionNameIndex, rowIndex, versionName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.versionNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.versionCodeIndex, rowIndex, object.realmGet$versionCode(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.beenInForegroundIndex, rowIndex, object.realmGet$beenInForeground(), false);
        }
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (AppChronicleRealmProxy.ColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (AppChronicleRealmProxy.class != other.getClass()) {
            return false;
        } else {
            AppChronicleRealmProxy otherProxy = (AppChronicleRealmProxy) other;
            String path = this.proxyState.realm.configuration.canonicalPath;
            String otherPath = otherProxy.proxyState.realm.configuration.canonicalPath;
            if (path == null ? otherPath != null : !path.equals(otherPath)) {
                return false;
            } else {
                String tableName = this.proxyState.row.getTable().getName();
                String otherTableName = otherProxy.proxyState.row.getTable().getName();
                if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
                    return false;
                } else {
                    return this.proxyState.row.getIndex() == otherProxy.proxyState.row.getIndex();
                }
            }
        }
    }

    @Override
    public int hashCode() {
        String path = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getIndex();
        int result = 17;
        int partHash = path != null ? path.hashCode() : 0;

        result = 31 * result + partHash;
        partHash = tableName != null ? tableName.hashCode() : 0;
        result = 31 * result + partHash;
        // The shift binds tighter than the XOR, folding the high 32 bits into the low ones: row
        // index 5 contributes 5, while 4294967297 (2^32 + 1) contributes 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public int realmGet$beenInForeground() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.beenInForegroundIndex);
    }

    @Override
    public long realmGet$timestamp() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.timestampIndex);
    }

    @Override
    public int realmGet$versionCode() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.versionCodeIndex);
    }

    @Override
    public String realmGet$versionName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.versionNameIndex);
    }

    @Override
    public void realmSet$beenInForeground(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.beenInForegroundIndex, row.getIndex(), (long) value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.beenInForegroundIndex, (long) value);
        }
    }

    @Override
    public void realmSet$timestamp(long value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.timestampIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.timestampIndex, value);
        }
    }

    @Override
    public void realmSet$versionCode(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.versionCodeIndex, row.getIndex(), (long) value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.versionCodeIndex, (long) value);
        }
    }

    @Override
    public void realmSet$versionName(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'versionName' to null.");
            }

            row.getTable().setString(this.columnInfo.versionNameIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'versionName' to null.");
            }

            this.proxyState.row.setString(this.columnInfo.versionNameIndex, value);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails. Otherwise each column read is
     * preceded by its own validity check.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = ProxyCache.newBuilder("AppChronicle = proxy[", "{timestamp:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getLong(this.columnInfo.timestampIndex));
            builder.append("}");
            builder.append(",");
            builder.append("{versionName:");
            this.proxyState.realm.checkIfValid();
            builder.append(this.proxyState.row.getString(this.columnInfo.versionNameIndex));
            builder.append("}");
            builder.append(",");
            builder.append("{versionCode:");
            this.proxyState.realm.checkIfValid();
            ProxyCache.appendAll(builder, (int) this.proxyState.row.getLong(this.columnInfo.versionCodeIndex), "}", ",", "{beenInForeground:");
            this.proxyState.realm.checkIfValid();
            builder.append((int) this.proxyState.row.getLong(this.columnInfo.beenInForegroundIndex));
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
    }
}

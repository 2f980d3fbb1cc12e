/*
 * Binds the UserCondition model to a database table row. Getters and setters read and write that
 * row through proxyState and the column indices in columnInfo, and both are injected from the
 * thread's shared object context when a proxy is constructed. The static methods move data the
 * other way: insertOrUpdate and insertOrUpdateAll write plain objects into rows found or created
 * by the integer id primary key, copyOrUpdate returns a managed proxy for an object, and
 * createDetachedCopy builds an unmanaged copy of a managed one. Code that constructs a proxy must
 * fill BaseRealm.objectContext first and clear it afterwards, as copyOrUpdate does. equals and
 * hashCode compare by file path, table name and row index rather than by field values.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.UserCondition;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmSchema;
import io.realm.RealmModel;
import io.realm.ImportFlag;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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

public class UserConditionProxy extends com.ralvenix.puremind.android.dal.UserCondition
    implements RealmObjectProxy, UserConditionInterface {

    /**
     * Caches the column index of each field, read from the "UserCondition" schema, so the
     * accessors and static writers address columns by number instead of by name.
     */
    public static final class UserConditionColumnInfo extends ColumnInfo {
        public long idIndex;
        public long pendingFeelUpdateTimeIndex;
        public long goalCodeIndex;
        public long feelCodeIndex;
        public long maxColumnIndexValue;

        public UserConditionColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for four columns; true marks the info as mutable, so copy can later overwrite
            // these indices.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserCondition");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.pendingFeelUpdateTimeIndex = addColumnDetails("pendingFeelUpdateTime", "pendingFeelUpdateTime", objectSchemaInfo);
            this.goalCodeIndex = addColumnDetails("goalCode", "goalCode", objectSchemaInfo);
            this.feelCodeIndex = addColumnDetails("feelCode", "feelCode", objectSchemaInfo);
            // Highest column index in the schema, passed to OsObjectBuilder when copyOrUpdate
            // builds or updates a row.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Both arguments must be UserConditionColumnInfo or the casts throw ClassCastException.
         * Every index and the max index are copied, so dst matches src after the call.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final UserConditionColumnInfo srcInfo = (UserConditionColumnInfo) src;
            final UserConditionColumnInfo dstInfo = (UserConditionColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.pendingFeelUpdateTimeIndex = srcInfo.pendingFeelUpdateTimeIndex;
            dstInfo.goalCodeIndex = srcInfo.goalCodeIndex;
            dstInfo.feelCodeIndex = srcInfo.feelCodeIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * The schema this class expects to find in the database, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Names the "UserCondition" class with four persisted properties and zero computed ones.
        // Each following flag triple marks primary key, indexed and required: id is all three,
        // pendingFeelUpdateTime is only required, and both strings are optional, which is why the
        // writers may store null there.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserCondition", 4, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("pendingFeelUpdateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("goalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feelCode", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them, so a proxy without an injected context fails on first access.
     */
    public UserConditionColumnInfo columnInfo;
    public ProxyState<com.ralvenix.puremind.android.dal.UserCondition> proxyState;

    /**
     * Ends the construction phase; until this runs, the setters see underConstruction and treat
     * writes as default values. proxyState must already be non-null here, so
     * realm$injectObjectContext has to have run before this body.
     */
    public UserConditionProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState is set, so a second call never rebinds the proxy to another
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread holder that copyOrUpdate fills just before constructing a
        // proxy. Its realm, row, column info and default-value settings are copied here because
        // the holder is cleared right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserConditionColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static UserConditionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserConditionColumnInfo(schemaInfo);
    }

    // Writes the object into the realm, updating the row with the same id if there is one.
    public static long insertOrUpdate(Realm realm, UserCondition object, Map<RealmModel, Long> cache) {
        // A proxy already managed by the same database file, compared by canonical path, is not
        // rewritten; only its row index is returned.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null
                && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(UserCondition.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        UserConditionColumnInfo columnInfo = (UserConditionColumnInfo) schema.columnIndices.getColumnInfo(UserCondition.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            // Looks up the row whose id column equals the object's id; -1 means no such row
            // exists.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            // A row keyed by the id is created only when the lookup missed. So an id 7 that
            // already exists updates that row, while a new id 8 adds one.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The object is cached against its row before any field is written.
        cache.put(object, rowIndex);
        // The trailing false on each native setter writes the value as a normal value, not as a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.pendingFeelUpdateTimeIndex, rowIndex, object.realmGet$pendingFeelUpdateTime(), false);
        String goalCode = object.realmGet$goalCode();
        // goalCode and feelCode are optional columns, so a null field clears the cell with
        // nativeSetNull instead of writing a string.
        if (goalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalCodeIndex, rowIndex, goalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goalCodeIndex, rowIndex, false);
        }
        String feelCode = object.realmGet$feelCode();
        if (feelCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feelCodeIndex, rowIndex, feelCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feelCodeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    // Returns a managed copy of the object, updating the existing row with the same id when update is set.
    public static UserCondition copyOrUpdate(Realm realm, UserConditionColumnInfo columnInfo, UserCondition object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from another thread is rejected. One already managed by the same file
        // path is returned as is, with no copy and no write.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this call chain maps straight to its proxy, so shared
        // references keep pointing at one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserCondition) cachedRealmObject;
        }

        UserCondition realmObject = null;
        // With update set, the existing row for the id is looked up first. If none exists, update
        // is switched off and the object is inserted instead; for example, id 7 with no row 7
        // takes the creation branch below.
        if (update) {
            Table table = realm.schema.getTable(UserCondition.class);
            long rowIndex = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                update = false;
            } else {
                // The thread's context is filled only for the proxy constructor and cleared in
                // finally, so a failure cannot leave this row in the holder for the next proxy
                // built on this thread.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // acceptDefaultValue false makes the setters ignore the model's own initial
                    // values during construction, so they cannot overwrite the stored row.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new UserConditionProxy();
                    // The proxy is bound to the found row and cached as the managed counterpart of
                    // the source object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Overwrites all four columns of the found row from the source object, id included, and
        // passes the caller's import flags to the builder.
        if (update) {
            Table table = realm.schema.getTable(UserCondition.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
            builder.addInteger(columnInfo.pendingFeelUpdateTimeIndex, Long.valueOf(object.realmGet$pendingFeelUpdateTime()));
            builder.addString(columnInfo.goalCodeIndex, object.realmGet$goalCode());
            builder.addString(columnInfo.feelCodeIndex, object.realmGet$feelCode());
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (UserCondition) cachedObject;
            } else {
                Table table = realm.schema.getTable(UserCondition.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
                builder.addInteger(columnInfo.pendingFeelUpdateTimeIndex, Long.valueOf(object.realmGet$pendingFeelUpdateTime()));
                builder.addString(columnInfo.goalCodeIndex, object.realmGet$goalCode());
                builder.addString(columnInfo.feelCodeIndex, object.realmGet$feelCode());
                // createNewObject inserts a row holding the four collected values, with the id as
                // its primary key.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(UserCondition.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = rowColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                UserConditionProxy managedCopy = new UserConditionProxy();
                // The holder is cleared right after construction, so the next proxy built on this
                // thread does not reuse this row.
                newObjectContext.clear();
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }
        // Each branch above assigns realmObject, so the result is a proxy for the existing row, a
        // cached proxy or a newly created one.
        return realmObject;
    }

    // Copies the object into an unmanaged instance, reusing copies already made at a lower depth.
    public static UserCondition createDetachedCopy(UserCondition realmObject, int currentDepth, int maxDepth,
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Objects past maxDepth, or a null source, produce null; for example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            UserCondition unmanagedObject;
            // A source seen for the first time gets a new unmanaged UserCondition, which is passed
            // with currentDepth to ProxyCache.putCacheData before its fields are filled.
            if (cachedObject == null) {
                unmanagedObject = new UserCondition();
                ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
            } else {
                // A copy made at this depth or shallower is reused unchanged. A copy first made
                // deeper, say at depth 2 and now reached at depth 1, is refilled and its minDepth
                // lowered to 1, so later visits at depth 1 or more reuse it.
                if (currentDepth >= cachedObject.minDepth) {
                    return (UserCondition) cachedObject.object;
                }
                unmanagedObject = (UserCondition) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            // All four fields are plain values, so copying them needs no further depth handling.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$pendingFeelUpdateTime(realmObject.realmGet$pendingFeelUpdateTime());
            unmanagedObject.realmSet$goalCode(realmObject.realmGet$goalCode());
            unmanagedObject.realmSet$feelCode(realmObject.realmGet$feelCode());
            return unmanagedObject;
        }
        return null;
    }

    // Writes every object of the iterator, skipping those already in the cache.
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, schema check and column info are resolved once for the whole iterator instead
        // of once per object.
        Table table = realm.schema.getTable(UserCondition.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        UserConditionColumnInfo columnInfo = (UserConditionColumnInfo) schema.columnIndices.getColumnInfo(UserCondition.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // Every element must be a UserCondition. Otherwise the cast throws ClassCastException
            // partway through, after earlier elements have already been written.
            UserConditionInterface object = (UserCondition) objects.next();
            // Objects already present in the cache are skipped, so the same instance appearing
            // twice in the iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null
                    && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // A proxy of the same file is recorded through ProxyCache.putRowIndex and not
                    // rewritten.
                    ProxyCache.putRowIndex(proxy.realmGet$proxyState().row, cache, object);
                    continue;
                }
            }
            long rowIndex;
            // This is the same find-or-create by id as insertOrUpdate, so two distinct elements
            // with id 5 end up in one row holding the values of the later one.
            if (Integer.valueOf(object.realmGet$id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.pendingFeelUpdateTimeIndex, rowIndex, object.realmGet$pendingFeelUpdateTime(), false);
            String goalCode = object.realmGet$goalCode();
            if (goalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goalCodeIndex, rowIndex, goalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.goalCodeIndex, rowIndex, false);
            }
            String feelCode = object.realmGet$feelCode();
            if (feelCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.feelCodeIndex, rowIndex, feelCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.feelCodeIndex, rowIndex, false);
            }
        }
    }

    @Override
    public int realmGet$id() {
        // checkIfValid throws when the realm is closed or used from another thread, before the row
        // is touched.
        proxyState.realm.checkIfValid();
        // The id column holds a 64-bit integer, narrowed to int here to match the field type.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }
        // After construction every call throws, after first checking that the realm is still
        // valid, so the key can only be set when the row is created.
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$pendingFeelUpdateTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.pendingFeelUpdateTimeIndex);
    }

    @Override
    public void realmSet$pendingFeelUpdateTime(long value) {
        // During construction a value is written only when acceptDefaultValue is set, and then
        // with the default flag true. copyOrUpdate sets that flag false, so the model's initial
        // values are ignored on its proxies.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.pendingFeelUpdateTimeIndex, row.getIndex(), value,
                true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.pendingFeelUpdateTimeIndex, value);
    }

    @Override
    public String realmGet$goalCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.goalCodeIndex);
    }

    @Override
    public void realmSet$goalCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // Null clears the optional column; any other value is stored as a string, with true
            // marking it as a default.
            if (value == null) {
                row.getTable().setNull(columnInfo.goalCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.goalCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        // Outside construction, null clears the column and any other string replaces it.
        if (value == null) {
            proxyState.row.setNull(columnInfo.goalCodeIndex);
        } else {
            proxyState.row.setString(columnInfo.goalCodeIndex, value);
        }
    }

    @Override
    public String realmGet$feelCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.feelCodeIndex);
    }

    @Override
    public void realmSet$feelCode(String value) {
        if (proxyState.underConstruction) {
            // Same construction rule as goalCode: nothing is written unless acceptDefaultValue is
            // set.
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.feelCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feelCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.feelCodeIndex);
        } else {
            proxyState.row.setString(columnInfo.feelCodeIndex, value);
        }
    }

    /**
     * Two proxies are equal when they point at the same row: same file path, same table name and
     * same row index. Field values are never compared, so two rows with identical data are
     * unequal.
     */
    private static boolean equals$realm(UserConditionProxy aUserCondition, UserConditionProxy other) {
        final String realmName = aUserCondition.proxyState.realm.configuration.canonicalPath;
        final String otherRealmName = other.proxyState.realm.configuration.canonicalPath;
        // The ternary lets two null paths count as equal, while null against non-null does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = aUserCondition.proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (aUserCondition.proxyState.row.getIndex() !=
            other.proxyState.row.getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * Combines path, table name and row index with the usual 17/31 scheme, so objects equal under
     * equals$realm hash alike.
     */
    private static int hashCode$realm(UserConditionProxy aUserCondition) {
        final String realmName = aUserCondition.proxyState.realm.configuration.canonicalPath;
        final String tableName = aUserCondition.proxyState.row.getTable().getName();
        final long rowIndex = aUserCondition.proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for index 5
        // the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose realm is closed, is reported as "Invalid object" without
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For id 7, time 0 and no codes, the result is UserCondition =
        // proxy[{id:7},{pendingFeelUpdateTime:0},{goalCode:null},{feelCode:null}].
        StringBuilder stringBuilder = new StringBuilder("UserCondition = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingFeelUpdateTime:");
        stringBuilder.append(realmGet$pendingFeelUpdateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goalCode:");
        stringBuilder.append(realmGet$goalCode() != null ? realmGet$goalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feelCode:");
        stringBuilder.append(realmGet$feelCode() != null ? realmGet$feelCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        return hashCode$realm(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another UserConditionProxy can be equal; an unmanaged UserCondition with the same
        // fields is not, because the classes differ.
        if (obj == null || UserConditionProxy.class != obj.getClass()) {
            return false;
        }
        return equals$realm(this, (UserConditionProxy) obj);
    }
}

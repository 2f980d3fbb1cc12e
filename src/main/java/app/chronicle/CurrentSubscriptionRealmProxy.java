/*
 * Binds the CurrentSubscription model to a Realm table keyed by the integer id, with a required
 * boolean isTrial and an optional string alias. The static block declares that schema,
 * CurrentSubscriptionColumnInfo resolves the live column indices, and the accessors read and write
 * the proxy's row through them. insertOrUpdate always looks rows up by id, and copyOrUpdate does
 * so when update is true. In both cases an id that is already stored reuses its row instead of
 * adding a new one. createDetachedCopy copies a row back into a plain CurrentSubscription, and the
 * shared object context must be filled before a proxy is constructed and cleared afterwards.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.CurrentSubscription;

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

/**
 * Realm proxy для текущей подписки
 * @see com.ralvenix.puremind.android.dal.CurrentSubscription
 */
public class CurrentSubscriptionRealmProxy extends CurrentSubscription
        implements RealmObjectProxy, CurrentSubscriptionRealmInterface {

    /**
     * Column indices for the "CurrentSubscription" table. Every field here must also be copied in
     * copy.
     */
    public static final class CurrentSubscriptionColumnInfo extends ColumnInfo {

        /**
         * Index of the primary-key column. copyOrUpdate and insertOrUpdate search this column to
         * find an existing row.
         */
        public long idIndex;
        public long isTrialIndex;
        public long aliasIndex;
        /**
         * Highest column index in the table, used as the OsObjectBuilder size in both branches of
         * copyOrUpdate.
         */
        public long maxColumnIndexValue;

        /**
         * Resolves the three indices from the live CurrentSubscription schema, using the same name
         * on the Java side and the stored side.
         */
        public CurrentSubscriptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CurrentSubscription");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.isTrialIndex = addColumnDetails("isTrial", "isTrial", objectSchemaInfo);
            this.aliasIndex = addColumnDetails("alias", "alias", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Both sides are cast, so only CurrentSubscriptionColumnInfo instances may be passed, or a
         * ClassCastException follows.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CurrentSubscriptionColumnInfo src = (CurrentSubscriptionColumnInfo) rawSrc;
            final CurrentSubscriptionColumnInfo dst = (CurrentSubscriptionColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.isTrialIndex = src.isTrialIndex;
            dst.aliasIndex = src.aliasIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Schema this proxy expects, built once in the static block.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public CurrentSubscriptionColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext fills it from the object context. Every accessor
     * dereferences it.
     */
    public ProxyState<CurrentSubscription> proxyState;

    static {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CurrentSubscription", 3, 0);
        // The flags are primary key, indexed and required. id is all three, isTrial is only
        // required, and alias is none, so alias is the only column that may hold null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("isTrial", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("alias", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Dereferences proxyState, so the context must already have been injected. From this point
     * setters stop taking the construction branch.
     */
    public CurrentSubscriptionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies Realm, row, column info and default-value settings from the object context. If
     * proxyState is already set it returns at once, so the binding happens only once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (CurrentSubscriptionColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The column is stored as a long and narrowed to int on read. For example, id 42 reads back as
     * 42.
     */
    @Override
    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * During construction it returns without writing, because the row already got its id from the
     * builder or from primary-key row creation. On a finished proxy it never succeeds: after the
     * validity check it always throws.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.underConstruction) {
            return;
        }

        // the primary key is fixed once the object exists
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$isTrial() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isTrialIndex);
    }

    /**
     * While under construction, the value is written with the default flag only if
     * acceptDefaultValue is true, and otherwise left to the builder's value. After construction it
     * is written directly.
     */
    @Override
    public void realmSet$isTrial(boolean value) {
        if (proxyState.underConstruction) {
            // default value of the field was used and is set to the row now
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isTrialIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isTrialIndex, value);
    }

    @Override
    public String realmGet$alias() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.aliasIndex);
    }

    /**
     * alias is optional, so in both branches null is stored as a null cell rather than being
     * rejected.
     */
    @Override
    public void realmSet$alias(String value) {
        if (proxyState.underConstruction) {
            // default value of the field was used and is set to the row now
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.aliasIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.aliasIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.aliasIndex);
        } else {
            proxyState.row.setString(columnInfo.aliasIndex, value);
        }
    }

    /**
     * Delegates to the CurrentSubscriptionColumnInfo constructor for the given schema.
     */
    public static CurrentSubscriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CurrentSubscriptionColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed CurrentSubscription for object. A managed object from a Realm at the same
     * path is returned as is, and one from another thread is rejected. Cached inputs return their
     * proxy. With update true and an existing row for the id, a proxy is bound to that row and the
     * row is overwritten. Otherwise a new row is created.
     */
    public static CurrentSubscription copyOrUpdate(Realm realm, CurrentSubscriptionColumnInfo columnInfo, CurrentSubscription object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
            if (otherRealm != null) {
                // The thread check comes before the path check, so a proxy from another thread
                // fails even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A hit means this input was already copied during this call chain, so its proxy is reused
        // and no second row is made.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (CurrentSubscription) cachedProxy;
        }
        CurrentSubscription realmObject = null;
        // Starts as update and drops to false when no row has this id, which sends the object to
        // the insert branch. For example, with update true and id 7 stored, the existing row is
        // overwritten; with update true and id 7 absent, a new row is created; with update false,
        // the lookup is skipped.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.schema.getTable(CurrentSubscription.class);
            final long pkColumnIndex = columnInfo.idIndex;
            // findFirstLong returns -1 when no row has this id.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block clears the context even if constructing the proxy throws, so a
                // failure cannot leave this row in the shared context.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    // acceptDefaultValue was set to false, so the field defaults of
                    // CurrentSubscription do not overwrite the stored row during construction. The
                    // builder below writes the new values.
                    realmObject = new CurrentSubscriptionRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // All three values, id included, go to the builder before updateExistingObject, so the row
        // found above receives the input's current isTrial and alias. realmObject already holds
        // the proxy bound to that row.
        if (canUpdate) {
            final Table table = realm.schema.getTable(CurrentSubscription.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
            builder.addBoolean(columnInfo.isTrialIndex, Boolean.valueOf(object.realmGet$isTrial()));
            builder.addString(columnInfo.aliasIndex, object.realmGet$alias());
            builder.updateExistingObject();
        } else {
            // Insert branch, taken when update is false or no row had the id.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (CurrentSubscription) cachedRealmObject;
            } else {
                final Table table = realm.schema.getTable(CurrentSubscription.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                // Add all non-"object reference" fields
                builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
                builder.addBoolean(columnInfo.isTrialIndex, Boolean.valueOf(object.realmGet$isTrial()));
                builder.addString(columnInfo.aliasIndex, object.realmGet$alias());
                // Creates the row holding id, isTrial and alias at once.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                final RealmSchema realmSchema = realm.getSchema();
                realmSchema.checkIndices();
                final ColumnInfo columnInfoBase = realmSchema.columnIndices.getColumnInfo(CurrentSubscription.class);
                final List<String> excludeFields = Collections.emptyList();
                // These context fields must be set before the proxy is constructed, because
                // realm$injectObjectContext copies them.
                rowContext.realm = realm;
                rowContext.row = row;
                rowContext.columnInfo = columnInfoBase;
                // Setting this to false keeps the field defaults from overwriting the values the
                // builder just wrote.
                rowContext.acceptDefaultValue = false;
                rowContext.excludeFields = excludeFields;
                CurrentSubscriptionRealmProxy managedCopy = new CurrentSubscriptionRealmProxy();
                // Cleared right after construction so the next object built from the context does
                // not pick up this row.
                rowContext.clear();
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }
        return realmObject;
    }

    /**
     * Finds the row whose id equals the object's id, or creates one keyed by that id, then
     * overwrites isTrial and alias and returns the row index. For an id already stored, the row
     * count therefore does not grow. A managed object from a Realm at the same path only returns
     * its own row index.
     */
    public static long insertOrUpdate(Realm realm, CurrentSubscription object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(CurrentSubscription.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        CurrentSubscriptionColumnInfo columnInfo = (CurrentSubscriptionColumnInfo) schema.columnIndices.getColumnInfo(CurrentSubscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // The id is set as part of creating the row, so no separate id write follows.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        // The final false writes a real value, not a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTrialIndex, rowIndex, object.realmGet$isTrial(), false);
        String realmGet$alias = object.realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
        } else {
            // A null alias writes a null cell, which the optional column allows.
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, native pointer, column info and key column are
     * resolved once, then each element is found or created by id. Objects already in cache are
     * skipped, so a repeated object is written once. Every element must be a CurrentSubscription,
     * or the cast throws.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(CurrentSubscription.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        CurrentSubscriptionColumnInfo columnInfo = (CurrentSubscriptionColumnInfo) schema.columnIndices.getColumnInfo(CurrentSubscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        CurrentSubscription object = null;
        while (objects.hasNext()) {
            object = (CurrentSubscription) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        // The managed object keeps its existing row, which is only recorded in
                        // cache.
                        ProxyCache.putRowIndex(proxy.realmGet$proxyState().row, cache, object);
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTrialIndex, rowIndex, object.realmGet$isTrial(), false);
                String realmGet$alias = object.realmGet$alias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain CurrentSubscription under the same depth and cache
     * rules as the ABTest version. For example, with maxDepth 0, a call at depth 0 copies and a
     * call at depth 1 returns null.
     */
    public static CurrentSubscription createDetachedCopy(CurrentSubscription realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CurrentSubscription unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CurrentSubscription();
            ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (CurrentSubscription)cachedObject.object;
            }
            unmanagedObject = (CurrentSubscription)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The target is a plain CurrentSubscription, not a proxy, so the proxy's setter, which
        // refuses to change the primary key, is not the one called here.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$isTrial(realmObject.realmGet$isTrial());
        unmanagedObject.realmSet$alias(realmObject.realmGet$alias());
        return unmanagedObject;
    }

    /**
     * Returns a fixed text for an object that is no longer valid, because the getters below check
     * validity first. A null alias prints as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ProxyCache.newBuilder("CurrentSubscription = proxy[", "{id:");
        ProxyCache.appendAll(stringBuilder, realmGet$id(), "}", ",", "{isTrial:");
        stringBuilder.append(realmGet$isTrial()).append("}").append(",").append("{alias:");
        stringBuilder.append(realmGet$alias() != null ? realmGet$alias() : "null");
        stringBuilder.append("}").append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same path, table name and row index as equals, so equal proxies hash alike. When
     * the path and table are equal, rows 3 and 4 differ by exactly 1 in the result.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same row of the same table in a Realm at the same path. Two rows with
     * identical values, which can only differ in id, never compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class rather than instanceof, so a plain CurrentSubscription never
        // equals a proxy.
        if (CurrentSubscriptionRealmProxy.class != o.getClass()) return false;
        CurrentSubscriptionRealmProxy aCurrentSubscription = (CurrentSubscriptionRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aCurrentSubscription.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCurrentSubscription.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aCurrentSubscription.proxyState.row.getIndex()) return false;

        return true;
    }

}

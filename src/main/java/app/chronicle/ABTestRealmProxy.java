/*
 * Binds the ABTest model to a Realm table with two required string columns, name and variant, and
 * a required integer column, startedTime. The static block declares the schema this class expects,
 * ABTestColumnInfo resolves the live column indices, and every accessor reads or writes the
 * proxy's row through those indices after checking that the Realm is still usable. copyOrUpdate
 * turns an unmanaged object into a managed proxy through OsObjectBuilder, and insertOrUpdate
 * writes rows directly through native table calls without creating proxies. createDetachedCopy
 * goes the other way, copying a row's values into a plain ABTest. A proxy takes its state from the
 * shared object context, so that context must be filled before the proxy is constructed and
 * cleared afterwards.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.ABTest;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmSchema;
import io.realm.RealmModel;
import io.realm.ImportFlag;
import io.realm.internal.ColumnInfo;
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

/**
 * Realm proxy для AB тестов
 * @see com.ralvenix.puremind.android.dal.ABTest
 */
public class ABTestRealmProxy extends ABTest
        implements RealmObjectProxy, ABTestRealmInterface {

    /**
     * Column indices for the "ABTest" table. The fields are resolved once from the live schema and
     * then read by every accessor. Each index field must also be copied in copy.
     */
    public static final class ABTestColumnInfo extends ColumnInfo {

        /**
         * Index of the name column in the live table. The constructor resolves it from the schema
         * at runtime instead of taking it from the declaration order in the static block.
         */
        public long nameIndex;
        public long variantIndex;
        public long startedTimeIndex;
        /**
         * Highest column index in the table. copyOrUpdate passes it to OsObjectBuilder as the
         * builder's size, so every index above fits.
         */
        public long maxColumnIndexValue;

        /**
         * Sized for the three columns. Each field's index is looked up by a name that is the same
         * on the Java side and the stored side, so no renaming applies.
         */
        public ABTestColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ABTest");
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.variantIndex = addColumnDetails("variant", "variant", objectSchemaInfo);
            this.startedTimeIndex = addColumnDetails("startedTime", "startedTime", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Both arguments are cast to ABTestColumnInfo, so passing any other ColumnInfo subclass
         * throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ABTestColumnInfo src = (ABTestColumnInfo) rawSrc;
            final ABTestColumnInfo dst = (ABTestColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.variantIndex = src.variantIndex;
            dst.startedTimeIndex = src.startedTimeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Schema this proxy expects. The static block builds it once, and it is not reassigned
     * afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Filled from the object context by realm$injectObjectContext. Every getter and setter indexes
     * the row through it, so it has to be set before any field access.
     */
    public ABTestColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, row and construction flags. It stays null until
     * realm$injectObjectContext runs, which is why that method's null check works as a one-time
     * guard.
     */
    public ProxyState<ABTest> proxyState;

    static {
        // The builder is declared with three persisted properties and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ABTest", 3, 0);
        // The flags are primary key, indexed and required. All three fields are required and none
        // is a key or indexed, so ABTest rows have no primary key to look up.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("variant", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("startedTime", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Marks construction finished, so later setter calls take the normal write path instead of the
     * default-value branch. The call dereferences proxyState, so the state must already exist by
     * the time the constructor runs.
     */
    public ABTestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and default-value settings from the current object
     * context into this proxy. Once proxyState is set, further calls do nothing, so a second
     * injection cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ABTestColumnInfo) context.columnInfo;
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
     * checkIfValid runs before the row is touched, so a closed Realm fails there rather than
     * inside the row read.
     */
    @Override
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    /**
     * While the proxy is under construction, the value is written only if acceptDefaultValue is
     * true. When it is false, the value is skipped so that the values the builder already put in
     * the row are kept. After construction the value goes straight to the row. Both paths reject
     * null because name is a required column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            // default value of the field was used and is set to the row now
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // The final true marks this write as a default value rather than an explicit
            // assignment.
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public long realmGet$startedTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.startedTimeIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$name. A long cannot be null, so no null check
     * is needed.
     */
    @Override
    public void realmSet$startedTime(long value) {
        if (proxyState.underConstruction) {
            // default value of the field was used and is set to the row now
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.startedTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.startedTimeIndex, value);
    }

    @Override
    public String realmGet$variant() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.variantIndex);
    }

    /**
     * Same as realmSet$name, but for the variant column. It also rejects null, because variant is
     * required.
     */
    @Override
    public void realmSet$variant(String value) {
        if (proxyState.underConstruction) {
            // default value of the field was used and is set to the row now
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'variant' to null.");
            }
            row.getTable().setString(columnInfo.variantIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'variant' to null.");
        }
        proxyState.row.setString(columnInfo.variantIndex, value);
    }

    /**
     * Builds this class's index table from a given schema, delegating entirely to the
     * ABTestColumnInfo constructor.
     */
    public static ABTestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ABTestColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed ABTest for object. An object already managed by a Realm at the same
     * canonical path is returned unchanged, and one from a Realm on another thread is rejected.
     * Otherwise the cache is consulted first, and only an uncached object gets a new row. Since
     * ABTest has no primary key, no existing row is searched for.
     */
    public static ABTest copyOrUpdate(Realm realm, ABTestColumnInfo columnInfo, ABTest object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().realm;
            if (otherRealm != null) {
                // The thread check comes before the path comparison, so a proxy from another
                // thread fails even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The object is already stored in this file, so no copy is made.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps inputs to proxies already created in this copy. On a hit that proxy is
        // returned, so one input object met twice yields one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (ABTest) cachedProxy;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        ABTest realmObject;
        if (cachedRealmObject != null) {
            realmObject = (ABTest) cachedRealmObject;
        } else {
            final Table table = realm.schema.getTable(ABTest.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            // Add all non-"object reference" fields
            builder.addString(columnInfo.nameIndex, object.realmGet$name());
            builder.addString(columnInfo.variantIndex, object.realmGet$variant());
            builder.addInteger(columnInfo.startedTimeIndex, Long.valueOf(object.realmGet$startedTime()));
            // Creates the row holding all the values added to the builder above.
            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            final RealmSchema realmSchema = realm.getSchema();
            // The indices are checked before columnIndices is read on the next line.
            realmSchema.checkIndices();
            final ColumnInfo columnInfoBase = realmSchema.columnIndices.getColumnInfo(ABTest.class);
            final List<String> excludeFields = Collections.emptyList();
            // The context must hold the Realm, row and column info before the proxy is
            // constructed, because realm$injectObjectContext copies them from here. Setting
            // acceptDefaultValue to false stops the field defaults of ABTest from overwriting the
            // values the builder just wrote.
            rowContext.realm = realm;
            rowContext.row = row;
            rowContext.columnInfo = columnInfoBase;
            rowContext.acceptDefaultValue = false;
            rowContext.excludeFields = excludeFields;
            ABTestRealmProxy managedCopy = new ABTestRealmProxy();
            // Cleared right after construction so the shared context does not carry this row into
            // the next object built from it.
            rowContext.clear();
            // Cached under the input object, so later references to the same input reuse this
            // proxy.
            cache.put(object, managedCopy);
            realmObject = managedCopy;
        }
        return realmObject;
    }

    /**
     * Writes object into a row through native table calls and returns the row index, without
     * creating a proxy. A managed object from a Realm at the same path only returns its current
     * row index. With no primary key, each call on an unmanaged object creates a new row, and the
     * cache just records the object-to-row mapping for the caller.
     */
    public static long insertOrUpdate(Realm realm, ABTest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(ABTest.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ABTestColumnInfo columnInfo = (ABTestColumnInfo) schema.columnIndices.getColumnInfo(ABTest.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            // The final false writes a real value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$variant = object.realmGet$variant();
        if (realmGet$variant != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.variantIndex, rowIndex, realmGet$variant, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.variantIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startedTimeIndex, rowIndex, object.realmGet$startedTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of the single-object insertOrUpdate. The table, native pointer and column info
     * are resolved once for the whole iterator. Objects already in cache are skipped, so an object
     * listed twice is written once. Every element must be an ABTest, or the cast throws
     * ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(ABTest.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ABTestColumnInfo columnInfo = (ABTestColumnInfo) schema.columnIndices.getColumnInfo(ABTest.class);
        ABTest object = null;
        while (objects.hasNext()) {
            object = (ABTest) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        // No new row is created here. The managed object's existing row is
                        // recorded in cache through ProxyCache.putRowIndex.
                        ProxyCache.putRowIndex(proxy.realmGet$proxyState().row, cache, object);
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$variant = object.realmGet$variant();
                if (realmGet$variant != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.variantIndex, rowIndex, realmGet$variant, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.variantIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startedTimeIndex, rowIndex, object.realmGet$startedTime(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain ABTest, returning null for null input or when
     * currentDepth exceeds maxDepth. The cache keeps one copy per source together with the
     * smallest depth it was filled at. For example, with a copy cached at minDepth 2, a visit at
     * depth 3 returns it untouched, while a visit at depth 1 refills it and lowers minDepth to 1.
     */
    public static ABTest createDetachedCopy(ABTest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ABTest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ABTest();
            ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ABTest)cachedObject.object;
            }
            unmanagedObject = (ABTest)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // All three fields are copied as plain values. The schema has no link fields, so depth
        // limits nothing below this object.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$variant(realmObject.realmGet$variant());
        unmanagedObject.realmSet$startedTime(realmObject.realmGet$startedTime());
        return unmanagedObject;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values that equals
     * compares, so equal proxies hash alike. The row index is folded into 32 bits by XORing its
     * halves. For example, rowIndex 5 contributes 5, but rowIndex 4294967297 (2^32 + 1)
     * contributes 0, because both halves are 1 and cancel.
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
     * Equality means the same row of the same table in a Realm at the same path. Field values are
     * not compared, so two rows holding identical name, variant and startedTime are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class rather than instanceof, so a plain ABTest never equals a proxy.
        if (ABTestRealmProxy.class != o.getClass()) return false;
        ABTestRealmProxy aBTest = (ABTestRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aBTest.proxyState.realm.configuration.canonicalPath;
        // The comparison is null-safe, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aBTest.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aBTest.proxyState.row.getIndex()) return false;

        return true;
    }

}

/*
 * Realm proxy for TipsConfig, a model that holds one ordered list of TipsSection links. The static
 * block builds the expected "TipsConfig" schema. insert and insertAll write plain objects into new
 * table rows, and copyOrUpdate creates a managed Ha proxy for an object. createDetachedCopy does
 * the reverse and builds an unmanaged copy down to a depth limit. All four share a cache map, so a
 * section reached twice maps to one row or copy, and they hand sections on to
 * TipsSectionRealmProxy. Instance accessors need proxyState and columnInfo, which
 * realm$injectObjectContext copies from the thread's object context.
 */
package c.c;

import com.ralvenix.puremind.android.dal.tips.TipsConfig;
import com.ralvenix.puremind.android.dal.tips.TipsSection;

import app.chronicle.TipsSectionRealmProxy;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.RealmList;
import io.realm.RealmFieldType;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Ha extends TipsConfig implements RealmObjectProxy, Ia {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Holds the column indices for this proxy's table. realm$injectObjectContext sets it, and the
     * list accessors use it to find the tipsSections column.
     */
    public Ha.TipsConfigColumnInfo columnInfo;
    public ProxyState<TipsConfig> proxyState;
    /**
     * Lazily created wrapper around the row's native list. Once built, realmGet$tipsSections
     * returns this same instance on every later call.
     */
    public RealmList<TipsSection> tipsSectionsRealmList;

    static {
        // Expected table layout: one persisted link list and no computed properties. The names
        // used here must match those looked up in TipsConfigColumnInfo.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        // The property is a link list whose targets live in the "TipsSection" table.
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("tipsSections",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "TipsSection");
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo(OsObjectSchemaInfo.nativeCreateRealmObjectSchema("TipsConfig"));
        // Attaches the one persisted property and the empty computed set to the native
        // "TipsConfig" schema.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * The body calls into proxyState, so proxyState must already be set when it runs.
     * realm$injectObjectContext sets it from the thread's object context, which copyOrUpdate fills
     * just before new Ha().
     */
    public Ha() {
        proxyState.setConstructionFinished();
    }

    /**
     * Writes object and its sections as new rows and returns the new row index. An object already
     * managed by a realm with the same canonical path is not written again; its existing row index
     * is returned instead.
     */
    public static long insert(Realm realm, TipsConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return realmObjectProxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(TipsConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        Ha.TipsConfigColumnInfo columnInfo = (Ha.TipsConfigColumnInfo) schema.columnIndices.getColumnInfo(TipsConfig.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is made before the sections are inserted, so a nested insert that
        // reaches this object again finds its row rather than creating a second one.
        cache.put(object, rowIndex);
        OsList tipsSectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tipsSectionsColumnIndex);
        RealmList<TipsSection> tipsSectionsList = object.realmGet$tipsSections();
        // A row just made by createRow starts with an empty list, so this branch runs only for a
        // non-null empty list. Example: three sections against a native size of 0 take the else
        // branch and append three row indices in order.
        if (tipsSectionsList != null && tipsSectionsList.size() == tipsSectionsOsList.size()) {
            int objectCount = tipsSectionsList.size();
            for (int i = 0; i < objectCount; i++) {
                TipsSection tipsSectionsItem = tipsSectionsList.get(i);
                // A section already inserted during this call reuses its cached row index. A
                // section listed twice therefore gets a single row that is linked twice.
                Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                if (cacheItemIndextipsSections == null) {
                    cacheItemIndextipsSections = TipsSectionRealmProxy.insert(realm, tipsSectionsItem, cache);
                }
                tipsSectionsOsList.setRow(i, cacheItemIndextipsSections);
            }
        } else {
            // Clears the native list before appending, so its final order matches the object's
            // list exactly.
            OsList.nativeRemoveAll(tipsSectionsOsList.nativePtr);
            if (tipsSectionsList != null) {
                for (TipsSection tipsSectionsItem : tipsSectionsList) {
                    Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                    if (cacheItemIndextipsSections == null) {
                        cacheItemIndextipsSections = TipsSectionRealmProxy.insert(realm, tipsSectionsItem, cache);
                    }
                    OsList.nativeAddRow(tipsSectionsOsList.nativePtr, cacheItemIndextipsSections);
                }
            }
        }
        return rowIndex;
    }

    public static Ha.TipsConfigColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new Ha.TipsConfigColumnInfo(osSchemaInfo);
    }

    /**
     * Returns a managed copy of object. An object bound to a realm of another thread is
     * rejected, and one already in a realm with this path is returned unchanged.
     */
    public static TipsConfig copyOrUpdate(Realm realm, Ha.TipsConfigColumnInfo columnInfo, TipsConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are checked first: a realm on another thread causes a throw, and a realm
        // with the same canonical path returns the object itself.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext unusedObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // If this object was already copied during the current call, that copy is returned.
        // Repeated or cyclic references then resolve to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TipsConfig) cachedRealmObject;
        }
        TipsConfig realmObject;
        RealmObjectProxy cachedRealm = cache.get(object);
        if (cachedRealm != null) {
            realmObject = (TipsConfig) cachedRealm;
        } else {
            Table table = realm.schema.getTable(TipsConfig.class);
            // The new row is sized with columnCount from the column info.
            UncheckedRow row = new OsObjectBuilder(table, columnInfo.columnCount, flags).createNewObject();
            // The new proxy picks up its realm, row and column info from the thread's object context.
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            ColumnInfo tipsConfigColumnInfo = schema.columnIndices.getColumnInfo(TipsConfig.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = tipsConfigColumnInfo;
            // acceptDefaultValue false makes realmSet$tipsSections ignore any write made while the
            // proxy is under construction.
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            Ha realmObjectCopy = new Ha();
            // Clearing the context right after construction stops a later proxy from picking up
            // this realm and row.
            objectContext.clear();
            // The copy is cached before its sections are copied, so a section that leads back to
            // this object gets this copy.
            cache.put(object, realmObjectCopy);
            RealmList<TipsSection> tipsSectionsList = object.realmGet$tipsSections();
            if (tipsSectionsList != null) {
                RealmList<TipsSection> tipsSectionsManagedCopy = realmObjectCopy.realmGet$tipsSections();
                // The managed list is emptied first, then refilled in source order. Sections
                // already in the cache are reused; the rest go through
                // TipsSectionRealmProxy.copyOrUpdate with the same update flag, cache and flags.
                tipsSectionsManagedCopy.clear();
                for (int i = 0; i < tipsSectionsList.size(); i++) {
                    TipsSection tipsSectionsItem = tipsSectionsList.get(i);
                    TipsSection cachetipsSections = (TipsSection) cache.get(tipsSectionsItem);
                    if (cachetipsSections != null) {
                        tipsSectionsManagedCopy.add(cachetipsSections);
                    } else {
                        RealmSchema schema2 = realm.schema;
                        schema2.checkIndices();
                        tipsSectionsManagedCopy.add(TipsSectionRealmProxy.copyOrUpdate(realm, (TipsSectionRealmProxy.TipsSectionColumnInfo) schema2.columnIndices.getColumnInfo(TipsSection.class), tipsSectionsItem, update, cache, flags));
                    }
                }
            }
            realmObject = realmObjectCopy;
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged TipsConfig from a managed one and returns null when realmObject is null
     * or currentDepth is past maxDepth. Each section is copied one level deeper through
     * TipsSectionRealmProxy.createDetachedCopy, sharing the same cache.
     */
    public static TipsConfig createDetachedCopy(TipsConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedEntry = cache.get(realmObject);
        TipsConfig unmanagedObject;
        if (cachedEntry == null) {
            unmanagedObject = new TipsConfig();
            // The fresh copy is registered in cache through ProxyCache.putCacheData before its
            // list is filled, so cyclic links return this object.
            app.shared.support.outline.ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            // A copy made at the same or a shallower depth is reused as is. When the object is now
            // reached at a shallower depth, its list is rebuilt with more remaining depth and
            // minDepth is lowered.
            if (currentDepth >= cachedEntry.minDepth) {
                return (TipsConfig) cachedEntry.object;
            }
            unmanagedObject = (TipsConfig) cachedEntry.object;
            cachedEntry.minDepth = currentDepth;
        }
        // At the depth limit the list is set to null, not to an empty list. Example: with maxDepth
        // 0 the result has tipsSections null, while with maxDepth 1 its sections are copied at
        // depth 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$tipsSections(null);
        } else {
            RealmList<TipsSection> managedtipsSectionsList = realmObject.realmGet$tipsSections();
            RealmList<TipsSection> unmanagedtipsSectionsList = new RealmList<>();
            unmanagedObject.realmSet$tipsSections(unmanagedtipsSectionsList);
            int nextDepth = currentDepth + 1;
            int objectCount = managedtipsSectionsList.size();
            for (int i = 0; i < objectCount; i++) {
                TipsSection item = managedtipsSectionsList.get(i);
                TipsSection unmanagedCopy = TipsSectionRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedtipsSectionsList.add(unmanagedCopy);
            }
        }
        return unmanagedObject;
    }

    /**
     * Batch version of insert that inserts every TipsConfig the iterator yields. The table and
     * column info are looked up once, before the loop.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(TipsConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        Ha.TipsConfigColumnInfo columnInfo = (Ha.TipsConfigColumnInfo) schema.columnIndices.getColumnInfo(TipsConfig.class);
        while (objects.hasNext()) {
            Ia object = (TipsConfig) objects.next();
            // Objects already in cache, whether from earlier in this loop or from a nested section
            // insert, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // An object already in a realm with this path is not rewritten; its existing
                    // row is recorded in cache through ProxyCache.putRowIndex.
                    app.shared.support.outline.ProxyCache.putRowIndex(realmObjectProxy.realmGet$proxyState().row, cache, object);
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            OsList tipsSectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tipsSectionsColumnIndex);
            RealmList<TipsSection> tipsSectionsList = object.realmGet$tipsSections();
            // The list logic matches insert: a new row's list is empty, so only an empty non-null
            // list takes this branch. The continue after it skips the clear-and-append path.
            if (tipsSectionsList != null && tipsSectionsList.size() == tipsSectionsOsList.size()) {
                int objectCount = tipsSectionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    TipsSection tipsSectionsItem = tipsSectionsList.get(i);
                    Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                    if (cacheItemIndextipsSections == null) {
                        cacheItemIndextipsSections = TipsSectionRealmProxy.insert(realm, tipsSectionsItem, cache);
                    }
                    tipsSectionsOsList.setRow(i, cacheItemIndextipsSections);
                }
                continue;
            }
            OsList.nativeRemoveAll(tipsSectionsOsList.nativePtr);
            if (tipsSectionsList != null) {
                for (TipsSection tipsSectionsItem : tipsSectionsList) {
                    Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                    if (cacheItemIndextipsSections == null) {
                        cacheItemIndextipsSections = TipsSectionRealmProxy.insert(realm, tipsSectionsItem, cache);
                    }
                    OsList.nativeAddRow(tipsSectionsOsList.nativePtr, cacheItemIndextipsSections);
                }
            }
        }
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call has an effect. Later calls keep the realm, row and column info that
        // were injected first.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContextEntry = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Copies the fields that copyOrUpdate placed in the thread's object context just before
        // the constructor ran.
        this.columnInfo = (Ha.TipsConfigColumnInfo) objectContextEntry.columnInfo;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.realm = objectContextEntry.realm;
        this.proxyState.row = objectContextEntry.row;
        this.proxyState.acceptDefaultValue = objectContextEntry.acceptDefaultValue;
        this.proxyState.excludeFields = objectContextEntry.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they share the realm path, table name and row index, so separate
     * proxy instances for one row compare equal. Both proxyState values must be set.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (other == null || Ha.class != other.getClass()) { return false; }

        Ha otherRealmObject = (Ha) other;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = otherRealmObject.proxyState.realm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) { return false; }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = otherRealmObject.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) { return false; }

        if (proxyState.row.getIndex() != otherRealmObject.proxyState.row.getIndex()) {
            return false;
        }

        return true;
    }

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

    @Override
    public RealmList<TipsSection> realmGet$tipsSections() {
        // checkIfValid runs before the cache check, so a cached list is never returned while the
        // realm is unusable.
        proxyState.realm.checkIfValid();
        if (tipsSectionsRealmList != null) {
            return tipsSectionsRealmList;
        }
        // The wrapper is bound to the row's native list for this column, so changes made through
        // it go straight to the row.
        OsList osList = proxyState.row.getModelList(columnInfo.tipsSectionsColumnIndex);
        tipsSectionsRealmList = new RealmList<>(TipsSection.class, osList, proxyState.realm);
        return tipsSectionsRealmList;
    }

    @Override
    public void realmSet$tipsSections(RealmList<TipsSection> value) {
        // Under construction, the write is dropped unless default values are accepted and
        // tipsSections is not among the excluded fields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("tipsSections")) {
                return;
            }
            // Unmanaged sections are copied into the realm before they are linked.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<TipsSection> managedList = new RealmList<>();
                for (TipsSection item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.copyToRealm(item, new ImportFlag[0]));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        // Outside construction, the value must hold managed sections, because every item's row
        // index is read directly.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.tipsSectionsColumnIndex);
        // When sizes match, entries are overwritten in place. Example: a native list of 2 and a
        // value of 2 set rows 0 and 1, while a value of 3 clears the list and appends 3 indices.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TipsSection linkedObject = value.get(i);
                // Each linked object is validated by checkValidObject before its row index is
                // taken.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            // A null value leaves the list empty, so passing null clears all section links.
            OsList.nativeRemoveAll(osList.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TipsSection linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex();
                OsList.nativeAddRow(osList.nativePtr, index);
            }
        }
    }

    @Override
    public String toString() {
        // Invalid objects give the fixed text "Invalid object". Otherwise only the list size is
        // printed, e.g. "TipsConfig = proxy[{tipsSections:RealmList<TipsSection>[2]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TipsConfig = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("tipsSections:");
            stringBuilder.append("RealmList<TipsSection>[").append(realmGet$tipsSections().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the resolved column index of tipsSections and the table's column count, read from the
     * realm's schema.
     */
    public static final class TipsConfigColumnInfo extends ColumnInfo {
        public long columnCount;
        public long tipsSectionsColumnIndex;

        public TipsConfigColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("TipsConfig");
            // Looks up the column by the name "tipsSections" in the "TipsConfig" object schema.
            // Both names must match the ones built in the static block.
            this.tipsSectionsColumnIndex = addColumnDetails("tipsSections", "tipsSections", objectSchemaInfo);
            // columnCount is the value copyOrUpdate passes to OsObjectBuilder when it creates a
            // row.
            this.columnCount = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final Ha.TipsConfigColumnInfo src = (Ha.TipsConfigColumnInfo) rawSrc;
            final Ha.TipsConfigColumnInfo dst = (Ha.TipsConfigColumnInfo) rawDst;
            dst.tipsSectionsColumnIndex = src.tipsSectionsColumnIndex;
            dst.columnCount = src.columnCount;
        }
    }
}

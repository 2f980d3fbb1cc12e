/*
 * Binds the HtmlConfig model to a Realm table that has one column, "content", which is a list of
 * links to HtmlContent rows. The static block builds the object schema, and ColumnInfo finds the
 * column index in an opened realm. insert and insertAll write unmanaged objects as new native
 * rows. copyOrUpdate builds a managed proxy and copies each list item through HtmlContentProxy.
 * createDetachedCopy goes the other way, producing unmanaged copies down to a depth limit. A proxy
 * takes its realm, row and column info from the thread's BaseRealm.objectContext, which
 * copyOrUpdate fills just before constructing it and clears right after.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.content.HtmlConfig;
import com.ralvenix.puremind.android.dal.content.HtmlContent;

import io.realm.RealmSchema;
import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmList;
import io.realm.ImportFlag;
import io.realm.RealmObject;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import app.shared.support.outline.ProxyCache;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HtmlConfigProxy extends HtmlConfig
        implements RealmObjectProxy, HtmlConfigInterface {

    /**
     * Native schema for the "HtmlConfig" class, built once when the class is loaded and reused for
     * every realm that includes this model.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext; the list accessors read contentIndex from here.
     */
    public ColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. The constructor calls
     * setConstructionFinished on it, so realm$injectObjectContext must have set this field before
     * the constructor body runs.
     */
    public ProxyState<HtmlConfig> proxyState;
    /**
     * Managed view of the content list, created on the first realmGet$content call and returned
     * unchanged by later calls.
     */
    public RealmList<HtmlContent> realmContent;

    static {
        // One persisted property, the list of links, and no computed properties.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        // Declares "content" as a LIST property whose elements link to rows of the "HtmlContent"
        // class, so that schema must also be present in the realm.
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("content", Property.convertFromRealmFieldType(RealmFieldType.LIST, false),
                "HtmlContent");
        // The schema is created under the name "HtmlConfig", which ColumnInfo later uses to look
        // up the same class in a live OsSchemaInfo.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(OsObjectSchemaInfo.nativeCreateRealmObjectSchema("HtmlConfig"));
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Maps property names to column indices for one opened realm; copy moves the resolved indices
     * from one instance to another.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long contentIndex;
        public long maxColumnIndexValue;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 1 matches the single property added in the constructor below.
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HtmlConfig");
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            // The highest column index; copyOrUpdate sizes its OsObjectBuilder with it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrcColumnInfo, io.realm.internal.ColumnInfo rawDstColumnInfo) {
            // Both arguments must be this ColumnInfo type; any other ColumnInfo subclass fails the
            // cast with ClassCastException.
            final ColumnInfo src = (ColumnInfo) rawSrcColumnInfo;
            final ColumnInfo dst = (ColumnInfo) rawDstColumnInfo;
            dst.contentIndex = src.contentIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Marks construction finished, so from now on realmSet$content writes straight through instead
     * of applying the construction-time rules.
     */
    public HtmlConfigProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Writes one HtmlConfig and returns its row index. An object already managed by a realm with
     * the same canonical path is not copied; its existing row index is returned. Otherwise a new
     * row is created and stored in cache before the list is filled, so any later lookup of this
     * object in the same batch gets this row back.
     */
    public static long insert(Realm realm, HtmlConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(HtmlConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema context = realm.schema;
        context.checkIndices();
        ColumnInfo columnInfo = (ColumnInfo) context.columnIndices.getColumnInfo(HtmlConfig.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);

        // Native list on the new row. When its size equals the source list, each position is
        // overwritten with setRow. Otherwise the list is cleared and rebuilt by appending; for
        // example, 3 source items against a native list of 0 take the rebuild path.
        OsList contentOsList = new OsList(table.getUncheckedRow(key), columnInfo.contentIndex);
        RealmList<HtmlContent> contentList = object.realmGet$content();
        if (contentList != null && contentList.size() == contentOsList.size()) {
            int objects = contentList.size();
            for (int i = 0; i < objects; i++) {
                HtmlContent contentItem = contentList.get(i);
                // Each item is resolved through cache first, so an HtmlContent that appears at
                // several positions, or in several configs of one batch, is inserted once and
                // linked by the same row index.
                Long cacheItemIndexcontent = cache.get(contentItem);
                if (cacheItemIndexcontent == null) {
                    cacheItemIndexcontent = HtmlContentProxy.insert(realm, contentItem, cache);
                }
                contentOsList.setRow(i, cacheItemIndexcontent);
            }
        } else {
            // A null source list leaves the column as an empty list, because the clear still runs
            // and nothing is appended.
            OsList.nativeRemoveAll(contentOsList.nativePtr);
            if (contentList != null) {
                for (HtmlContent contentItem : contentList) {
                    Long cacheItemIndexcontent = cache.get(contentItem);
                    if (cacheItemIndexcontent == null) {
                        cacheItemIndexcontent = HtmlContentProxy.insert(realm, contentItem, cache);
                    }
                    OsList.nativeAddRow(contentOsList.nativePtr, cacheItemIndexcontent);
                }
            }
        }

        return key;
    }

    /**
     * Resolves the column indices of this model against the given schema; called once per opened
     * schema.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed HtmlConfig for object. If the object belongs to a realm on another thread,
     * this throws IllegalArgumentException. If it belongs to a realm with the same canonical path,
     * it is returned as is. If it was already copied during this operation, the cached proxy is
     * returned. Otherwise a new row and proxy are made, and every list item goes through
     * HtmlContentProxy.copyOrUpdate with the same update flag, cache and flags.
     */
    public static HtmlConfig copyOrUpdate(Realm realm, ColumnInfo columnInfo, HtmlConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HtmlConfig) cachedRealmObject;
        }

        RealmObjectProxy cachedRealmObjectT = cache.get(object);
        if (cachedRealmObjectT != null) {
            return (HtmlConfig) cachedRealmObjectT;
        } else {
            Table table = realm.schema.getTable(HtmlConfig.class);
            // The builder creates the row with no values added, since the only property is a list
            // that is filled after the proxy exists.
            UncheckedRow row = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags).createNewObject();
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            RealmSchema context = realm.getSchema();
            context.checkIndices();
            io.realm.internal.ColumnInfo columnInfo1 = context.columnIndices.getColumnInfo(HtmlConfig.class);
            List<String> excludeFields = Collections.emptyList();
            // The context must be filled before new HtmlConfigProxy(), because the proxy reads
            // these values in realm$injectObjectContext.
            ctx.realm = realm;
            ctx.row = row;
            ctx.columnInfo = columnInfo1;
            // With acceptDefaultValue false, realmSet$content ignores any write made while the
            // proxy is still under construction.
            ctx.acceptDefaultValue = false;
            ctx.excludeFields = excludeFields;
            HtmlConfigProxy realmObjectT = new HtmlConfigProxy();
            // Clearing right after construction keeps these realm and row values from leaking into
            // the next proxy built on this thread.
            ctx.clear();
            // The proxy is cached before its items are copied, so a repeat of this object inside
            // the same copy resolves to it.
            cache.put(object, realmObjectT);

            RealmList<HtmlContent> contentList = ((HtmlConfigInterface) object).realmGet$content();
            if (contentList != null) {
                // Managed list on the new row; it is cleared, then items are appended in source
                // order.
                RealmList<HtmlContent> contentManagedCopy = ((HtmlConfigInterface) realmObjectT).realmGet$content();
                contentManagedCopy.clear();
                for (int i = 0; i < contentList.size(); i++) {
                    HtmlContent contentItem = contentList.get(i);
                    // An item already copied in this operation reuses its managed instance.
                    // Otherwise the HtmlContent column info is read from the realm schema and the
                    // item is copied.
                    HtmlContent cachecontent = (HtmlContent) cache.get(contentItem);
                    if (cachecontent != null) {
                        contentManagedCopy.add(cachecontent);
                    } else {
                        RealmSchema context2 = realm.schema;
                        context2.checkIndices();
                        contentManagedCopy.add(HtmlContentProxy.copyOrUpdate(realm, (HtmlContentProxy.ColumnInfo) context2.columnIndices.getColumnInfo(HtmlContent.class), contentItem, update, cache, flags));
                    }
                }
            }

            return realmObjectT;
        }
    }

    /**
     * Builds an unmanaged copy, returning null for a null object or when currentDepth exceeds
     * maxDepth. The cache keeps, per managed object, its copy and the smallest depth at which it
     * was filled. Reaching an object again at the same or a deeper level returns that copy.
     * Reaching it at a shallower level refills the same copy, so its list can go further. Example
     * with maxDepth 2: first seen at depth 2, content is null; seen later at depth 1, minDepth
     * becomes 1 and content is filled with items copied at depth 2.
     */
    public static HtmlConfig createDetachedCopy(HtmlConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
        HtmlConfig unmanagedObject;
        if (cacheEntry == null) {
            unmanagedObject = new HtmlConfig();
            ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            if (currentDepth >= cacheEntry.minDepth) {
                return (HtmlConfig) cacheEntry.object;
            } else {
                unmanagedObject = (HtmlConfig) cacheEntry.object;
                cacheEntry.minDepth = currentDepth;
            }
        }
        // At the depth limit the list is set to null, not to an empty list, which tells a cut-off
        // list apart from one that is truly empty.
        if (currentDepth == maxDepth) {
            ((HtmlConfigInterface) unmanagedObject).realmSet$content(null);
        } else {
            RealmList<HtmlContent> managedcontentList = ((HtmlConfigInterface) realmObject).realmGet$content();
            RealmList<HtmlContent> unmanagedcontentList = new RealmList<HtmlContent>();
            ((HtmlConfigInterface) unmanagedObject).realmSet$content(unmanagedcontentList);
            // Items are copied one level deeper. Since currentDepth is below maxDepth here,
            // nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedcontentList.size();
            for (int i = 0; i < size; i++) {
                HtmlContent item = HtmlContentProxy.createDetachedCopy(managedcontentList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontentList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Same per-object work as insert, over an iterator of a shared batch. Each element is cast to
     * HtmlConfig, so an element of another type throws ClassCastException. Objects already in
     * cache are skipped. Objects managed by the same realm file have their existing row index
     * recorded through ProxyCache.putRowIndex instead of getting a new row.
     */
    @SuppressWarnings("cast")
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(HtmlConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema context = realm.schema;
        context.checkIndices();
        ColumnInfo columnInfo = (ColumnInfo) context.columnIndices.getColumnInfo(HtmlConfig.class);
        HtmlConfig object = null;
        while (objects.hasNext()) {
            object = (HtmlConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                ProxyCache.putRowIndex(((RealmObjectProxy)object).realmGet$proxyState().row, cache, object);
                continue;
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);

            // List handling matches insert: overwrite in place when the sizes match, otherwise
            // clear and append, and leave the list empty for a null source.
            OsList contentOsList = new OsList(table.getUncheckedRow(key), columnInfo.contentIndex);
            RealmList<HtmlContent> contentList = ((HtmlConfigInterface) object).realmGet$content();
            if (contentList != null && contentList.size() == contentOsList.size()) {
                int objectCount = contentList.size();
                for (int i = 0; i < objectCount; i++) {
                    HtmlContent contentItem = contentList.get(i);
                    Long cacheItemIndexcontent = cache.get(contentItem);
                    if (cacheItemIndexcontent == null) {
                        cacheItemIndexcontent = HtmlContentProxy.insert(realm, contentItem, cache);
                    }
                    contentOsList.setRow(i, cacheItemIndexcontent);
                }
            } else {
                OsList.nativeRemoveAll(contentOsList.nativePtr);
                if (contentList != null) {
                    for (HtmlContent contentItem : contentList) {
                        Long cacheItemIndexcontent = cache.get(contentItem);
                        if (cacheItemIndexcontent == null) {
                            cacheItemIndexcontent = HtmlContentProxy.insert(realm, contentItem, cache);
                        }
                        OsList.nativeAddRow(contentOsList.nativePtr, cacheItemIndexcontent);
                    }
                }
            }

        }
    }

    /**
     * Runs at most once per proxy: once proxyState is set, later calls return without touching it.
     * The values come from the thread-local context that copyOrUpdate fills just before
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.columnInfo;
        proxyState = new ProxyState<HtmlConfig>(this);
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
     * Two proxies are equal when they have the same class, the same realm canonical path, the same
     * table name and the same row index. Two proxies for one row, opened through different Realm
     * instances of the same file, therefore compare equal. Both proxies must already have a realm
     * and a row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (HtmlConfigProxy.class != o.getClass())
            return false;

        HtmlConfigProxy aHtmlConfig = (HtmlConfigProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aHtmlConfig.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aHtmlConfig.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.row.getIndex() != aHtmlConfig.proxyState.row.getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * Combines the same three values as equals, so proxies that are equal also hash equal. The
     * long row index is folded to an int by XOR-ing its high and low halves.
     */
    @Override
    public int hashCode() {
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Checks the realm is still valid on every call; the wrapping RealmList is built once and then
     * served from realmContent.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<HtmlContent> realmGet$content() {
        proxyState.realm.checkIfValid();
        if (realmContent != null) {
            return realmContent;
        }
        OsList osList = proxyState.row.getModelList(columnInfo.contentIndex);
        realmContent = new RealmList<HtmlContent>(HtmlContent.class, osList, proxyState.realm);
        return realmContent;
    }

    /**
     * Replaces the linked list. During construction, the write is dropped unless
     * acceptDefaultValue is set and "content" is not in excludeFields. An unmanaged list is
     * swapped for a new one in which null or managed items are kept and unmanaged items are copied
     * into the realm with copyToRealm.
     */
    @Override
    public void realmSet$content(RealmList<HtmlContent> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("content")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<HtmlContent> original = value;
                value = new RealmList<>();
                for (HtmlContent item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
            }
        }

        // After construction, each item must pass checkValidObject before its row index is linked.
        // A null value clears the list and returns early.
        proxyState.realm.checkIfValid();
        OsList links = proxyState.row.getModelList(columnInfo.contentIndex);
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite each position in place; otherwise the list is rebuilt.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HtmlContent linkedObject = value.get(i);
                // The cast to RealmObjectProxy needs a managed item; checkValidObject runs first
                // so an unusable item is caught before its row is read.
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(links.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HtmlContent linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                OsList.nativeAddRow(links.nativePtr, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    /**
     * Reports only the list length. For example, three links print as "HtmlConfig =
     * proxy[{content:RealmList<HtmlContent>[3]}]". An object that is no longer valid prints
     * "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HtmlConfig = proxy[");
        stringBuilder.append("{content:");
        stringBuilder.append("RealmList<HtmlContent>[").append(realmGet$content().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}

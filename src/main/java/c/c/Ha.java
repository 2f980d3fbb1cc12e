package c.c;

import com.ralvenix.puremind.android.dal.tips.TipsConfig;
import com.ralvenix.puremind.android.dal.tips.TipsSection;

import io.realm.Realm;
import io.realm.RealmList;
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

/**
 * Proxy for TipsConfig whose one persisted field is the tipsSections link list; reads and writes
 * go through the row held in proxyState.
 */
public class Ha extends TipsConfig implements c.c.b.r, Ia {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public Ha.a_2 columnInfo;
    public B<TipsConfig> proxyState;
    public I<TipsSection> tipsSectionsRealmList;

    static {
        // Expected table layout: one persisted link list and no computed properties. The names
        // used here must match those looked up in a_2.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        // The link target is given by the class name string, so renaming TipsSection needs this
        // string changed too.
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("tipsSections",
                Property.a(RealmFieldType.LIST, false), "TipsSection");
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo(OsObjectSchemaInfo.nativeCreateRealmObjectSchema("TipsConfig"));
        OsObjectSchemaInfo.nativeAddProperties(OsObjectSchemaInfo.a(schemaInfo), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    public Ha() {
        proxyState.b();
    }

    /**
     * Writes object as a new row and returns its row index. An object already managed by a realm
     * with the same path is not copied; its existing index is returned.
     */
    public static long insert(C realm, TipsConfig object, Map<K, Long> cache) {
        if (object instanceof c.c.b.r) {
            c.c.b.r realmObjectProxy = (c.c.b.r) object;
            if (realmObjectProxy.b().f != null && realmObjectProxy.b().f.d.f.equals(realm.d.f)) {
                return realmObjectProxy.b().d.getIndex();
            }
        }
        Table table = realm.k.b(TipsConfig.class);
        long tableNativePtr = table.getNativePtr();
        Q schema = realm.k;
        schema.a();
        Ha.a_2 columnInfo = (Ha.a_2) schema.f.a(TipsConfig.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the sections are written, so a section that links back here finds this
        // index in cache and does not recurse.
        cache.put(object, rowIndex);
        OsList tipsSectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tipsSectionsColumnIndex);
        I<TipsSection> tipsSectionsList = object.realmGet$tipsSections();
        // Equal sizes overwrite slots in place; otherwise the list is emptied and rebuilt by
        // appending. A null list leaves it empty.
        if (tipsSectionsList != null && tipsSectionsList.size() == tipsSectionsOsList.a()) {
            int objectCount = tipsSectionsList.size();
            for (int i = 0; i < objectCount; i++) {
                TipsSection tipsSectionsItem = tipsSectionsList.get(i);
                // A section not yet written is inserted first to obtain its row index.
                Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                if (cacheItemIndextipsSections == null) {
                    cacheItemIndextipsSections = Ja.a(realm, tipsSectionsItem, cache);
                }
                tipsSectionsOsList.a(i, cacheItemIndextipsSections);
            }
        } else {
            OsList.nativeRemoveAll(tipsSectionsOsList.b);
            if (tipsSectionsList != null) {
                for (TipsSection tipsSectionsItem : tipsSectionsList) {
                    Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                    if (cacheItemIndextipsSections == null) {
                        cacheItemIndextipsSections = Ja.a(realm, tipsSectionsItem, cache);
                    }
                    OsList.nativeAddRow(tipsSectionsOsList.b, cacheItemIndextipsSections);
                }
            }
        }
        return rowIndex;
    }

    public static Ha.a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new Ha.a_2(osSchemaInfo);
    }

    /**
     * Returns a managed copy of object. An object bound to a realm with a different c_4 is
     * rejected, and one already in a realm with this path is returned unchanged.
     */
    public static TipsConfig copyOrUpdate(C realm, Ha.a_2 columnInfo, TipsConfig object, boolean update, Map<K, c.c.b.r> cache, Set<r> flags) {
        if (object instanceof c.c.b.r) {
            c.c.b.r realmObjectProxy = (c.c.b.r) object;
            if (realmObjectProxy.b().f != null) {
                e_2 otherRealm = realmObjectProxy.b().f;
                if (otherRealm.c_4 != realm.c_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.d.f.equals(realm.d.f)) {
                    return object;
                }
            }
        }
        e_2.a_2 unusedObjectContext = (e_2.a_2) e_2.b_4.get();
        c.c.b.r cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TipsConfig) cachedRealmObject;
        }
        TipsConfig realmObject;
        c.c.b.r cachedRealm = cache.get(object);
        if (cachedRealm != null) {
            realmObject = (TipsConfig) cachedRealm;
        } else {
            Table table = realm.k.b(TipsConfig.class);
            UncheckedRow row = new OsObjectBuilder(table, columnInfo.columnCount, flags).b();
            // The new proxy picks up its realm, row and column info from the thread's object context.
            e_2.a_2 objectContext = (e_2.a_2) e_2.b_4.get();
            Q schema = realm.k();
            schema.a();
            c.c.b.c_2 tipsConfigColumnInfo = schema.f.a(TipsConfig.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = tipsConfigColumnInfo;
            objectContext.d = false;
            objectContext.e = excludeFields;
            Ha realmObjectCopy = new Ha();
            objectContext.a();
            // Cached before the sections are copied, so a section that refers back to this object
            // reuses realmObjectCopy.
            cache.put(object, realmObjectCopy);
            I<TipsSection> tipsSectionsList = object.realmGet$tipsSections();
            if (tipsSectionsList != null) {
                I<TipsSection> tipsSectionsManagedCopy = realmObjectCopy.realmGet$tipsSections();
                // Cleared first so the managed list ends up with exactly the source order.
                tipsSectionsManagedCopy.clear();
                for (int i = 0; i < tipsSectionsList.size(); i++) {
                    TipsSection tipsSectionsItem = tipsSectionsList.get(i);
                    TipsSection cachetipsSections = (TipsSection) cache.get(tipsSectionsItem);
                    if (cachetipsSections != null) {
                        tipsSectionsManagedCopy.add(cachetipsSections);
                    } else {
                        Q schema2 = realm.k;
                        schema2.a();
                        tipsSectionsManagedCopy.add(Ja.a(realm, (Ja.a_2) schema2.f.a(TipsSection.class), tipsSectionsItem, update, cache, flags));
                    }
                }
            }
            realmObject = realmObjectCopy;
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy down to maxDepth, with the root at currentDepth. Returns null past
     * maxDepth or for null input.
     */
    public static TipsConfig createDetachedCopy(TipsConfig realmObject, int currentDepth, int maxDepth, Map<K, c.c.b.r.a_2<K>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        c.c.b.r.a_2<K> cachedEntry = cache.get(realmObject);
        TipsConfig unmanagedObject;
        if (cachedEntry == null) {
            unmanagedObject = new TipsConfig();
            b.a.c.a.a_2.a(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            // A copy cached at an equal or shallower depth already covers as many levels, so it is
            // reused. One cached deeper is refilled from here and its depth lowered; with maxDepth
            // 3, a copy cached at 2 and reached again at 1 gets one more level of sections.
            if (currentDepth >= cachedEntry.a) {
                return (TipsConfig) cachedEntry.b;
            }
            unmanagedObject = (TipsConfig) cachedEntry.b;
            cachedEntry.a = currentDepth;
        }
        // At maxDepth the link is cut to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$tipsSections(null);
        } else {
            I<TipsSection> managedtipsSectionsList = realmObject.realmGet$tipsSections();
            I<TipsSection> unmanagedtipsSectionsList = new I<>();
            unmanagedObject.realmSet$tipsSections(unmanagedtipsSectionsList);
            int nextDepth = currentDepth + 1;
            int objectCount = managedtipsSectionsList.size();
            for (int i = 0; i < objectCount; i++) {
                TipsSection item = managedtipsSectionsList.get(i);
                TipsSection unmanagedCopy = Ja.a(item, nextDepth, maxDepth, cache);
                unmanagedtipsSectionsList.add(unmanagedCopy);
            }
        }
        return unmanagedObject;
    }

    /**
     * Like insert for each object, but objects already in cache are skipped, and those managed by
     * a realm with this path only get their existing index recorded.
     */
    public static void insertAll(C realm, Iterator<? extends K> objects, Map<K, Long> cache) {
        Table table = realm.k.b(TipsConfig.class);
        long tableNativePtr = table.getNativePtr();
        Q schema = realm.k;
        schema.a();
        Ha.a_2 columnInfo = (Ha.a_2) schema.f.a(TipsConfig.class);
        while (objects.hasNext()) {
            Ia object = (TipsConfig) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof c.c.b.r) {
                c.c.b.r realmObjectProxy = (c.c.b.r) object;
                if (realmObjectProxy.b().f != null && realmObjectProxy.b().f.d.f.equals(realm.d.f)) {
                    b.a.c.a.a_2.a(realmObjectProxy.b().d, cache, object);
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            OsList tipsSectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tipsSectionsColumnIndex);
            I<TipsSection> tipsSectionsList = object.realmGet$tipsSections();
            if (tipsSectionsList != null && tipsSectionsList.size() == tipsSectionsOsList.a()) {
                int objectCount = tipsSectionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    TipsSection tipsSectionsItem = tipsSectionsList.get(i);
                    Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                    if (cacheItemIndextipsSections == null) {
                        cacheItemIndextipsSections = Ja.a(realm, tipsSectionsItem, cache);
                    }
                    tipsSectionsOsList.a(i, cacheItemIndextipsSections);
                }
                continue;
            }
            OsList.nativeRemoveAll(tipsSectionsOsList.b);
            if (tipsSectionsList != null) {
                for (TipsSection tipsSectionsItem : tipsSectionsList) {
                    Long cacheItemIndextipsSections = cache.get(tipsSectionsItem);
                    if (cacheItemIndextipsSections == null) {
                        cacheItemIndextipsSections = Ja.a(realm, tipsSectionsItem, cache);
                    }
                    OsList.nativeAddRow(tipsSectionsOsList.b, cacheItemIndextipsSections);
                }
            }
        }
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        e_2.a_2 objectContextEntry = (e_2.a_2) e_2.b_4.get();
        this.columnInfo = (Ha.a_2) objectContextEntry.c;
        this.proxyState = new B<>(this);
        this.proxyState.f = objectContextEntry.a;
        this.proxyState.d = objectContextEntry.b;
        this.proxyState.g = objectContextEntry.d;
        this.proxyState.h = objectContextEntry.e;
    }

    @Override
    public B<?> b() {
        return proxyState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (other == null || Ha.class != other.getClass()) { return false; }

        Ha otherRealmObject = (Ha) other;

        String path = proxyState.f.d.f;
        String otherPath = otherRealmObject.proxyState.f.d.f;
        if (path == null ? otherPath != null : !path.equals(otherPath)) { return false; }

        String tableName = proxyState.d.a().c();
        String otherTableName = otherRealmObject.proxyState.d.a().c();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) { return false; }

        if (proxyState.d.getIndex() != otherRealmObject.proxyState.d.getIndex()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f.d.f;
        String tableName = proxyState.d.a().c();
        long rowIndex = proxyState.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public I<TipsSection> realmGet$tipsSections() {
        proxyState.f.b();
        // The wrapper list is built once and reused on later calls.
        if (tipsSectionsRealmList != null) {
            return tipsSectionsRealmList;
        }
        OsList osList = proxyState.d.c(columnInfo.tipsSectionsColumnIndex);
        tipsSectionsRealmList = new I<>(TipsSection.class, osList, proxyState.f);
        return tipsSectionsRealmList;
    }

    @Override
    public void realmSet$tipsSections(I<TipsSection> value) {
        // When c_4 is set, the write is dropped unless g is set and tipsSections is absent from
        // the excluded names in h.
        if (proxyState.c_4) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("tipsSections")) {
                return;
            }
            // Unmanaged sections are copied into the realm before they are linked.
            if (value != null && !value.a()) {
                C realm = (C) proxyState.f;
                I<TipsSection> managedList = new I<>();
                for (TipsSection item : value) {
                    if (item != null && !M.isManaged(item)) {
                        managedList.add(realm.a(item, new r[0]));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        proxyState.f.b();
        OsList osList = proxyState.d.c(columnInfo.tipsSectionsColumnIndex);
        // Equal sizes overwrite slots in place; otherwise the list is cleared and refilled by
        // appending. Null leaves the list empty.
        if (value != null && value.size() == osList.a()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TipsSection linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.a(i, ((c.c.b.r) linkedObject).b().d.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(osList.b);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TipsSection linkedObject = value.get(i);
                proxyState.a(linkedObject);
                long index = ((c.c.b.r) linkedObject).b().d.getIndex();
                OsList.nativeAddRow(osList.b, index);
            }
        }
    }

    @Override
    public String toString() {
        // The fields of an invalid object are never read; a fixed text is returned instead.
        if (!M.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TipsConfig = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("tipsSections:");
            // Prints only the number of sections, not their contents.
            stringBuilder.append("RealmList<TipsSection>[").append(realmGet$tipsSections().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column indices looked up by name in the schema, so they follow the table's actual layout.
     */
    public static final class a_2 extends c.c.b.c_2 {
        public long columnCount;
        public long tipsSectionsColumnIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("TipsConfig");
            this.tipsSectionsColumnIndex = a("tipsSections", "tipsSections", objectSchemaInfo);
            // Counts every column of the table; copyOrUpdate passes it to OsObjectBuilder.
            this.columnCount = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void a(c.c.b.c_2 rawSrc, c.c.b.c_2 rawDst) {
            final Ha.a_2 src = (Ha.a_2) rawSrc;
            final Ha.a_2 dst = (Ha.a_2) rawDst;
            dst.tipsSectionsColumnIndex = src.tipsSectionsColumnIndex;
            dst.columnCount = src.columnCount;
        }
    }
}

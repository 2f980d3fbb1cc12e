/*
 * Maps the HtmlContent model onto a Realm table with an integer "id" column and a string "content"
 * column that can hold null. insert and insertAll set both columns directly on native rows.
 * copyOrUpdate fills an OsObjectBuilder and wraps the new row in a proxy. createDetachedCopy reads
 * a managed object back into a plain HtmlContent. HtmlConfigProxy calls these methods for each
 * item of its content list and passes its caches through, so an item seen twice in one operation
 * is stored once. The accessors read and write the bound row directly, following the
 * construction-time rules held in ProxyState.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.content.HtmlContent;

import io.realm.RealmSchema;
import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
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
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HtmlContentProxy extends HtmlContent
        implements RealmObjectProxy, HtmlContentInterface {

    /**
     * Native schema for the "HtmlContent" class, built once when the class is loaded; HtmlConfig's
     * list property links to this class by that name.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Resolved indices of the two columns, set in realm$injectObjectContext and used by every
     * accessor.
     */
    public ColumnInfo columnInfo;
    /**
     * Realm, row and construction flags. The constructor calls setConstructionFinished on it, so
     * realm$injectObjectContext must have set this field first.
     */
    public ProxyState<HtmlContent> proxyState;

    static {
        // Two persisted properties, "id" and "content", and no computed ones.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // "id" is stored as an INTEGER column and written from the model's int value.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("content", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false,
                false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(OsObjectSchemaInfo.nativeCreateRealmObjectSchema("HtmlContent"));
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Maps "id" and "content" to their column indices in one opened realm; copy moves all three
     * values between instances.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long contentIndex;
        public long maxColumnIndexValue;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two properties added just below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HtmlContent");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            // Highest column index; copyOrUpdate sizes its OsObjectBuilder with it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrcColumnInfo, io.realm.internal.ColumnInfo rawDstColumnInfo) {
            // Both arguments must be this ColumnInfo type, or the cast throws ClassCastException.
            final ColumnInfo src = (ColumnInfo) rawSrcColumnInfo;
            final ColumnInfo dst = (ColumnInfo) rawDstColumnInfo;
            dst.idIndex = src.idIndex;
            dst.contentIndex = src.contentIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * After this call, the id and content setters write straight to the row instead of applying
     * the construction-time checks.
     */
    public HtmlContentProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Writes one HtmlContent and returns its row index. An object already managed by a realm with
     * the same canonical path returns its existing index and nothing is written. Otherwise a new
     * row is created and cached before its columns are set.
     */
    public static long insert(Realm realm, HtmlContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(HtmlContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema context = realm.schema;
        context.checkIndices();
        ColumnInfo columnInfo = (ColumnInfo) context.columnIndices.getColumnInfo(HtmlContent.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        // The int id widens to the long the native setter takes; for example, an id of 42 is
        // stored as 42L.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, key, object.realmGet$id(), false);
        String realmGet$content = object.realmGet$content();
        // A null content is stored as a real null through nativeSetNull, not as an empty string.
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, key, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, key, false);
        }
        return key;
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed HtmlContent for object. It throws IllegalArgumentException for an object
     * from a realm on another thread, and returns the object itself when it belongs to a realm
     * with the same canonical path. It returns the cached proxy when the object was already copied
     * in this operation. Both columns are set in the builder, so the row is created with its
     * values in one step.
     */
    public static HtmlContent copyOrUpdate(Realm realm, ColumnInfo columnInfo, HtmlContent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (HtmlContent) cachedRealmObject;
        }

        RealmObjectProxy cachedRealmObjectT = cache.get(object);
        if (cachedRealmObjectT != null) {
            return (HtmlContent) cachedRealmObjectT;
        } else {
            Table table = realm.schema.getTable(HtmlContent.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
            builder.addString(columnInfo.contentIndex, object.realmGet$content());

            // Creates the row from the values collected in the builder; it must come after both
            // add calls or those values would be missing.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            RealmSchema context = realm.getSchema();
            context.checkIndices();
            io.realm.internal.ColumnInfo columnInfo1 = context.columnIndices.getColumnInfo(HtmlContent.class);
            List<String> excludeFields = Collections.emptyList();
            // The context is filled just before new HtmlContentProxy() because the proxy reads it
            // in realm$injectObjectContext, and with acceptDefaultValue false any setter call
            // during construction is ignored.
            ctx.realm = realm;
            ctx.row = row;
            ctx.columnInfo = columnInfo1;
            ctx.acceptDefaultValue = false;
            ctx.excludeFields = excludeFields;
            HtmlContentProxy realmObjectT = new HtmlContentProxy();
            // Clearing after construction keeps this row from being picked up by the next proxy
            // built on this thread.
            ctx.clear();
            // Caching by the source object lets HtmlConfigProxy.copyOrUpdate reuse this proxy when
            // the same item appears again in a list.
            cache.put(object, realmObjectT);

            return realmObjectT;
        }
    }

    /**
     * Builds an unmanaged HtmlContent. It returns null for a null object or when currentDepth
     * exceeds maxDepth. A cached copy is returned when the object was already filled at the same
     * or a shallower depth; at a shallower depth the cached copy is refilled and its minDepth
     * lowered. This model has no links, so depth only decides whether a copy is made.
     */
    public static HtmlContent createDetachedCopy(HtmlContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
        HtmlContent unmanagedObject;
        if (cacheEntry == null) {
            unmanagedObject = new HtmlContent();
            ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            if (currentDepth >= cacheEntry.minDepth) {
                return (HtmlContent) cacheEntry.object;
            } else {
                unmanagedObject = (HtmlContent) cacheEntry.object;
                cacheEntry.minDepth = currentDepth;
            }
        }
        ((HtmlContentInterface) unmanagedObject).realmSet$id(((HtmlContentInterface) realmObject).realmGet$id());
        ((HtmlContentInterface) unmanagedObject).realmSet$content(((HtmlContentInterface) realmObject).realmGet$content());
        return unmanagedObject;
    }

    /**
     * Inserts each element of a shared batch as insert does. Elements must be HtmlContent, or the
     * cast throws ClassCastException. Objects already in cache are skipped, and objects managed by
     * the same realm file have their existing row index recorded through ProxyCache.putRowIndex.
     */
    @SuppressWarnings("cast")
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(HtmlContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema context = realm.schema;
        context.checkIndices();
        ColumnInfo columnInfo = (ColumnInfo) context.columnIndices.getColumnInfo(HtmlContent.class);
        HtmlContent object = null;
        while (objects.hasNext()) {
            object = (HtmlContent) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                ProxyCache.putRowIndex(((RealmObjectProxy)object).realmGet$proxyState().row, cache, object);
                continue;
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, key, ((HtmlContentInterface) object).realmGet$id(), false);
            String realmGet$content = ((HtmlContentInterface) object).realmGet$content();
            // Null content is written as a native null, matching insert.
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, key, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, key, false);
            }
        }
    }

    /**
     * Runs at most once: once proxyState exists, later calls return immediately. It copies the
     * thread-local context set up by copyOrUpdate into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.columnInfo;
        proxyState = new ProxyState<HtmlContent>(this);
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
     * Equal when the class, the realm canonical path, the table name and the row index all match;
     * this identifies one row regardless of which Realm instance opened it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (HtmlContentProxy.class != o.getClass())
            return false;

        HtmlContentProxy aHtmlContent = (HtmlContentProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aHtmlContent.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aHtmlContent.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.row.getIndex() != aHtmlContent.proxyState.row.getIndex()) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same three values as equals. The row index is folded by XOR-ing its halves; for
     * example, index 5 contributes 5, and index 4294967297, with high half 1 and low half 1,
     * contributes 0.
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
     * The column is read as a long and narrowed to int. Every writer in this class stores an int,
     * so values it wrote come back unchanged.
     */
    @Override
    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * During construction the write is skipped unless acceptDefaultValue is set, and it then goes
     * through the table with the row's index. Afterwards the realm is checked for validity and the
     * row is written directly.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Returns the stored string, or null when the column holds null; the realm must still be
     * valid.
     */
    @Override
    public String realmGet$content() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.contentIndex);
    }

    /**
     * Follows the same construction rules as realmSet$id. A null value clears the column with
     * setNull in both paths instead of being passed to setString.
     */
    @Override
    public void realmSet$content(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.contentIndex);
            } else {
                proxyState.row.setString(columnInfo.contentIndex, value);
            }
        }
    }

    /**
     * Builds the text with ProxyCache helpers from the id column and then the content column, and
     * prints a null content as the text "null". An object that is no longer valid prints "Invalid
     * object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ProxyCache.newBuilder("HtmlContent = proxy[", "{id:");
        proxyState.realm.checkIfValid();
        ProxyCache.appendAll(stringBuilder, (int) proxyState.row.getLong(columnInfo.idIndex), "}", ",", "{content:");
        proxyState.realm.checkIfValid();
        String content;
        // The column is read again after the null check, and the realm's validity is checked
        // before each read.
        if (proxyState.row.getString(columnInfo.contentIndex) != null) {
            proxyState.realm.checkIfValid();
            content = proxyState.row.getString(columnInfo.contentIndex);
        } else {
            content = "null";
        }
        stringBuilder.append(content);
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}

/*
 * Maps the Tip model onto a Realm database table named "Tip" with five columns: an integer
 * identifier and four nullable strings. The static block declares the schema. TipColumnInfo
 * resolves each property to its column index, and every accessor goes through those indices.
 * Writes reach storage along three paths: insert and insertList write fields straight into native
 * tables, copyOrUpdate builds a row and wraps it in a new proxy, and createDetachedCopy goes the
 * other way into a plain Tip. A proxy's state comes from the per-thread BaseRealm.objectContext,
 * which must be filled before the proxy is constructed.
 */
package app.chronicle;

import c.c.Ga;
import com.ralvenix.puremind.android.dal.tips.Tip;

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

public class TipRealmProxy extends Tip
        implements RealmObjectProxy, Ga {

    /**
     * Built once at class load, so every proxy and column lookup shares one schema description of
     * the "Tip" table.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column indices for this proxy's row, taken from the object context in
     * realm$injectObjectContext. The getters and setters use them to find the right column.
     */
    public TipColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this instance. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<Tip> proxyState;

    static {
        // Five persisted and zero computed properties. The trailing flags of each
        // addPersistedProperty call are primary key, indexed and required, so identifier is the
        // only required column and the four strings accept null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Tip", 5, 0);
        builder.addPersistedProperty("identifier", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("describing", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("detailsHTML", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    /**
     * The body reads proxyState, so the object context must already be injected when it runs;
     * copyOrUpdate fills that context before calling this constructor. Once construction is marked
     * finished, setters write normally instead of taking the default-value path.
     */
    public TipRealmProxy() {
        // proxyState is set up by initialize(), which runs during construction of the model
        proxyState.setConstructionFinished();
    }

    /**
     * Maps each Tip property name to its column index in the open Realm's schema. It also keeps
     * the highest column index, which OsObjectBuilder needs to size a new row.
     */
    public static final class TipColumnInfo extends ColumnInfo {
        public long identifierIndex;
        public long nameIndex;
        public long describingIndex;
        public long imageNameIndex;
        public long detailsHTMLIndex;
        public long maxColumnIndex;

        public TipColumnInfo(OsSchemaInfo schemaInfo) {
            // Declares five columns and passes true, so copy may later overwrite the indices.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Tip");
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.describingIndex = addColumnDetails("describing", "describing", objectSchemaInfo);
            this.imageNameIndex = addColumnDetails("imageName", "imageName", objectSchemaInfo);
            this.detailsHTMLIndex = addColumnDetails("detailsHTML", "detailsHTML", objectSchemaInfo);
            // Read after all five columns are registered, so it covers every index above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TipColumnInfo src = (TipColumnInfo) rawSrc;
            final TipColumnInfo dst = (TipColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.nameIndex = src.nameIndex;
            dst.describingIndex = src.describingIndex;
            dst.imageNameIndex = src.imageNameIndex;
            dst.detailsHTMLIndex = src.detailsHTMLIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    public static TipColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TipColumnInfo(schemaInfo);
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) return;
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (TipColumnInfo) context.columnInfo;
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
     * Writes one Tip as a new row without creating a proxy and returns that row's index. If the
     * object already belongs to a Realm with the same canonical path, no row is written and its
     * existing index is returned.
     */
    static public long insert(Realm realm, Tip object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Two Realms count as the same when their canonical file paths are equal, not when
            // they are the same instance.
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(Tip.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        // Makes the column indices current before reading TipColumnInfo; stale indices would send
        // values to the wrong columns.
        schema.checkIndices();
        final TipColumnInfo columnInfo = (TipColumnInfo) schema.columnIndices.getColumnInfo(Tip.class);
        long rowIndex = OsObject.createRow(table);
        // The object is cached against its row index before any field is written, so later lookups
        // for the same object find this row instead of creating another.
        cache.put(object, rowIndex);
        // The final false on each native setter marks the value as a real value rather than a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.identifierIndex, rowIndex, object.realmGet$identifier(), false);
        String realmGet$name = object.realmGet$name();
        // Each string column follows the same rule: a non-null value is stored as text, and a null
        // value clears the cell with nativeSetNull.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$describing = object.realmGet$describing();
        if (realmGet$describing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.describingIndex, rowIndex, realmGet$describing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.describingIndex, rowIndex, false);
        }
        String realmGet$imageName = object.realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex, false);
        }
        String realmGet$detailsHTML = object.realmGet$detailsHTML();
        if (realmGet$detailsHTML != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsHTMLIndex, rowIndex, realmGet$detailsHTML, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailsHTMLIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert, looking up the table and column info once for the whole iterator.
     * Objects already in the cache are skipped, so an iterator yielding a, b, a creates two rows,
     * not three.
     */
    static public void insertList(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(Tip.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        final TipColumnInfo columnInfo = (TipColumnInfo) schema.columnIndices.getColumnInfo(Tip.class);
        // Overwritten by each new row; it only carries the index between createRow and the field
        // writes.
        long rowIndex = 0;
        while (((Iterator)object).hasNext()) {
            Ga next = (Tip) ((Iterator)object).next();
            if (cache.containsKey(next)) {
                continue;
            }
            if (next instanceof RealmObjectProxy) {
                final RealmObjectProxy proxy = (RealmObjectProxy) next;
                // An object already managed by the same Realm file gets no new row;
                // ProxyCache.putRowIndex records its existing row in the cache instead.
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    ProxyCache.putRowIndex(proxy.realmGet$proxyState().row, cache, next);
                    continue;
                }
            }
            rowIndex = OsObject.createRow(table);
            ((Map) cache).put(next, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.identifierIndex, rowIndex, next.realmGet$identifier(), false);
            String realmGet$name = next.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$describing = next.realmGet$describing();
            if (realmGet$describing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.describingIndex, rowIndex, realmGet$describing, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.describingIndex, rowIndex, false);
            }
            String realmGet$imageName = next.realmGet$imageName();
            if (realmGet$imageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex, false);
            }
            String realmGet$detailsHTML = next.realmGet$detailsHTML();
            if (realmGet$detailsHTML != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailsHTMLIndex, rowIndex, realmGet$detailsHTML, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.detailsHTMLIndex, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged Tip holding the managed object's field values, reusing one copy per
     * source object through the cache. With maxDepth 2, a call at depth 3 returns null, as does a
     * null source.
     */
    public static Tip createDetachedCopy(Tip realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Verify input data
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check if current object is present in the cache
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        Tip unmanagedObject;
        if (cached == null) {
            // No cache. We need to create a new detached object.
            unmanagedObject = new Tip();
            // Registers the new copy at this depth before copying fields, so later visits to the
            // same source object find it.
            ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            // A copy first made at depth 2 and reached again at depth 1 has its minDepth lowered
            // to 1 and its fields copied again. Reached again at depth 3, the cached copy is
            // returned unchanged.
            boolean minDepthChanged = currentDepth < cached.minDepth;
            if (minDepthChanged) {
                cached.minDepth = currentDepth;
            } else if (currentDepth >= cached.minDepth) {
                //noinspection unchecked
                return (Tip) cached.object;
            }

            //noinspection unchecked
            unmanagedObject = (Tip) cached.object;
        }

        // Deep copy of all fields.
        // Standard fields
        unmanagedObject.realmSet$identifier(realmObject.realmGet$identifier());
        // Each getter on realmObject checks that its Realm is still valid, so an invalid source
        // fails here rather than producing a partial copy.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$describing(realmObject.realmGet$describing());
        unmanagedObject.realmSet$imageName(realmObject.realmGet$imageName());
        unmanagedObject.realmSet$detailsHTML(realmObject.realmGet$detailsHTML());

        return unmanagedObject;
    }

    /**
     * Returns a managed Tip for newObject in this Realm, creating a row when needed. A managed
     * object from another thread is rejected with IllegalArgumentException, and one already in
     * this Realm's file is returned as is.
     */
    public static Tip copyOrUpdate(Realm realm, TipColumnInfo columnInfo, Tip newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Thread identity is checked before the path, so an object from another thread
                // fails even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // An object already copied in this operation maps to its proxy, so an object reached twice
        // yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tip) cachedRealmObject;
        }
        RealmObjectProxy cachedNewObject = cache.get(newObject);
        Tip realmObject;
        if (cachedNewObject != null) {
            realmObject = (Tip) cachedNewObject;
        } else {
            Table table = realm.schema.getTable(Tip.class);

            // The row is assembled in the builder and created in one step by createNewObject, with
            // the import flags passed through to it.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Boxed with Integer.valueOf to match the builder's addInteger parameter; the int is
            // widened without loss.
            builder.addInteger(columnInfo.identifierIndex, Integer.valueOf(newObject.realmGet$identifier()));
            builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
            builder.addString(columnInfo.describingIndex, newObject.realmGet$describing());
            builder.addString(columnInfo.imageNameIndex, newObject.realmGet$imageName());
            builder.addString(columnInfo.detailsHTMLIndex, newObject.realmGet$detailsHTML());

            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmSchema schema = realm.getSchema();
            schema.checkIndices();
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(Tip.class);
            List<String> excludeFields = Collections.emptyList();
            // These context fields must be set before new TipRealmProxy() runs, because
            // realm$injectObjectContext reads them during construction. acceptDefaultValue is
            // false so that field initializers running in the constructor cannot overwrite the
            // values just written.
            context.realm = realm;
            context.row = row;
            context.columnInfo = rowColumnInfo;
            context.acceptDefaultValue = false;
            context.excludeFields = excludeFields;
            realmObject = new TipRealmProxy();
            // Clearing the context right after construction stops a later proxy construction on
            // this thread from binding to this row.
            context.clear();
            ((Map) cache).put(newObject, realmObject);
        }
        return realmObject;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, the table name and the row index, the same three
        // values equals compares, so equal proxies hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the index into the low 32: rowIndex 5 gives 5, while rowIndex
        // 2^32+1 gives (2^32+1) ^ 1 = 2^32, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged Tip never equals a proxy.
        if (o == null || TipRealmProxy.class != o.getClass()) return false;

        TipRealmProxy aTip = (TipRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aTip.proxyState.realm.configuration.canonicalPath;
        // Null-tolerant comparison: two null paths count as equal, and exactly one null path means
        // not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aTip.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aTip.proxyState.row.getIndex()) return false;

        return true;
    }

    @Override
    public String realmGet$describing() {
        // Each getter checks that the Realm is still valid and then reads the live row, so values
        // always reflect the current stored state rather than a cached field.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.describingIndex);
    }

    @Override
    public String realmGet$detailsHTML() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.detailsHTMLIndex);
    }

    @Override
    public int realmGet$identifier() {
        proxyState.realm.checkIfValid();
        // The column holds a 64-bit integer, and the cast keeps only the low 32 bits for the int
        // property.
        return (int) proxyState.row.getLong(columnInfo.identifierIndex);
    }

    @Override
    public String realmGet$imageName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imageNameIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$describing(String value) {
        ProxyState<Tip> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                // Ignoring construction-time writes stops Tip's field initializers from
                // overwriting a row that already holds data.
                return;
            }
            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.describingIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.describingIndex, row.getIndex(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.describingIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.describingIndex, value);
    }

    @Override
    public void realmSet$detailsHTML(String value) {
        ProxyState<Tip> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.detailsHTMLIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.detailsHTMLIndex, row.getIndex(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.detailsHTMLIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.detailsHTMLIndex, value);
    }

    @Override
    public void realmSet$identifier(int value) {
        ProxyState<Tip> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            // No null branch here, because identifier is a primitive int stored in the required
            // column.
            row.getTable().setLong(columnInfo.identifierIndex, row.getIndex(), value, true);
            return;
        }
        state.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.identifierIndex, value);
    }

    @Override
    public void realmSet$imageName(String value) {
        ProxyState<Tip> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.imageNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageNameIndex, row.getIndex(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.imageNameIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.imageNameIndex, value);
    }

    @Override
    public void realmSet$name(String value) {
        ProxyState<Tip> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        state.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String toString() {
        // A deleted or closed object returns a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds the text from a "Tip = proxy[" prefix followed by each field in braces with a
        // label, separated by commas, and ends it with "]".
        StringBuilder stringBuilder = ProxyCache.newBuilder("Tip = proxy[", "{identifier:");
        proxyState.realm.checkIfValid();
        ProxyCache.appendAll(stringBuilder, (int) proxyState.row.getLong(columnInfo.identifierIndex), "}", ",", "{name:");
        proxyState.realm.checkIfValid();
        String name = proxyState.row.getString(columnInfo.nameIndex);
        // Starts as the text "null" and is replaced only when the detailsHTML column holds a
        // value.
        String detailsText = "null";
        String nameText;
        // A null name is shown as the text "null"; otherwise the column is read a second time for
        // its value.
        if (name != null) {
            proxyState.realm.checkIfValid();
            nameText = proxyState.row.getString(columnInfo.nameIndex);
        } else {
            nameText = "null";
        }
        ProxyCache.appendAll(stringBuilder, nameText, "}", ",", "{describing:");
        proxyState.realm.checkIfValid();
        String describingText;
        // Each nullable column is read once to test for null and again for its value, with a
        // validity check before each read.
        if (proxyState.row.getString(columnInfo.describingIndex) != null) {
            proxyState.realm.checkIfValid();
            describingText = proxyState.row.getString(columnInfo.describingIndex);
        } else {
            describingText = "null";
        }
        ProxyCache.appendAll(stringBuilder, describingText, "}", ",", "{imageName:");
        proxyState.realm.checkIfValid();
        String imageNameText;
        if (proxyState.row.getString(columnInfo.imageNameIndex) != null) {
            proxyState.realm.checkIfValid();
            imageNameText = proxyState.row.getString(columnInfo.imageNameIndex);
        } else {
            imageNameText = "null";
        }
        ProxyCache.appendAll(stringBuilder, imageNameText, "}", ",", "{detailsHTML:");
        proxyState.realm.checkIfValid();
        if (proxyState.row.getString(columnInfo.detailsHTMLIndex) != null) {
            proxyState.realm.checkIfValid();
            detailsText = proxyState.row.getString(columnInfo.detailsHTMLIndex);
        }
        // Appends the last field and closes its brace and the outer bracket.
        return stringBuilder.append(detailsText).append("}").append("]").toString();
    }
}

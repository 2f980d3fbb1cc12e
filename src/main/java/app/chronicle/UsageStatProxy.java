/*
 * Binds UsageStat objects to rows of a Realm table whose four integer columns match the schema
 * built into schemaInfo. Each proxy reads and writes its row through proxyState and the column
 * indexes held in ColumnInfo. realm$injectObjectContext fills both from the thread's object
 * context, which copyOrUpdate prepares just before it calls the constructor. The static insert and
 * insertAll write plain objects straight into new rows, copyOrUpdate builds a new row and wraps it
 * in a proxy, and createDetachedCopy goes the other way, copying a row into an unmanaged
 * UsageStat. Equality and hashing go by Realm path, table name and row index, not by field values.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.UsageStat;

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

public class UsageStatProxy extends UsageStat
    implements RealmObjectProxy, UsageStatInterface {

  /**
   * Expected shape of the "UsageStat" table, built once when the class loads.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  @SuppressWarnings("all")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Sized for 4 persisted properties and 0 computed ones, matching the four addPersistedProperty
    // calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UsageStat", 4, 0);
    // The three flags make each column neither primary key nor indexed but required, so every
    // column is a non-null integer.
    builder.addPersistedProperty("points", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("pointsHandled", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("shownTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("showInterval", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Column indexes for this proxy's table; set together with proxyState in
   * realm$injectObjectContext.
   */
  public ColumnInfo columnInfo;
  /**
   * Holds the Realm, row, default-value rule and excluded fields; every accessor below
   * dereferences it, so it must be set before any getter or setter runs.
   */
  public ProxyState<UsageStat> proxyState;

  public UsageStatProxy() {
    // proxyState must already be non-null here, or this throws NullPointerException; copyOrUpdate
    // loads the object context that realm$injectObjectContext reads before it calls this
    // constructor.
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // Injection happens at most once, so a second call keeps the first context instead of
    // rebinding the object to another row.
    if (proxyState != null) {
      return;
    }
    // Reads the per-thread context that copyOrUpdate filled; if nothing loaded it, the columnInfo
    // read on the next line fails.
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    columnInfo = (ColumnInfo) context.columnInfo;

    proxyState = new ProxyState<UsageStat>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$points() {
    // Every getter checks the Realm first, so reading through a closed Realm or from the wrong
    // thread throws instead of reading a stale row.
    proxyState.realm.checkIfValid();
    // The column is stored as a long and narrowed to int; a row value written elsewhere beyond the
    // int range would wrap, while values set through realmSet$points round-trip exactly.
    return (int) proxyState.row.getLong(columnInfo.pointsIndex);
  }

  @Override
  public void realmSet$points(int value) {
    // During construction writes go through the table with the default-value flag instead of the
    // row accessor.
    if (proxyState.underConstruction) {
      // copyOrUpdate sets acceptDefaultValue to false, so any assignment made while the object is
      // being built is dropped and the values OsObjectBuilder already wrote stay in the row.
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable()
          .setLong(
              columnInfo.pointsIndex,
              row.getIndex(),
              value,
              true);
    } else {
      // Outside construction the same Realm check as the getters applies, then the int is widened
      // and stored in the long column.
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.pointsIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$pointsHandled() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.pointsHandledIndex);
  }

  @Override
  public void realmSet$pointsHandled(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable()
          .setLong(
              columnInfo.pointsHandledIndex,
              row.getIndex(),
              value,
              true);
    } else {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.pointsHandledIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$shownTime() {
    proxyState.realm.checkIfValid();
    // Column and field are both long here, so no value is narrowed.
    return (long) proxyState.row.getLong(columnInfo.shownTimeIndex);
  }

  @Override
  public void realmSet$shownTime(long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable()
          .setLong(
              columnInfo.shownTimeIndex,
              row.getIndex(),
              value,
              true);
    } else {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.shownTimeIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$showInterval() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.getLong(columnInfo.showIntervalIndex);
  }

  @Override
  public void realmSet$showInterval(long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable()
          .setLong(
              columnInfo.showIntervalIndex,
              row.getIndex(),
              value,
              true);
    } else {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.showIntervalIndex, value);
    }
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }

  /**
   * Returns the row index holding the object's values, adding a row only when the object is not
   * already managed by this same Realm file.
   */
  public static long insert(Realm realm, UsageStat object, Map<RealmModel, Long> cache) {
    // A proxy whose Realm has the same canonical path already owns a row, so its index is returned
    // and the cache is left untouched.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
    }
    Table table = realm.schema.getTable(UsageStat.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    ColumnInfo columnInfo = (ColumnInfo) schema.columnIndices.getColumnInfo(UsageStat.class);
    long rowIndex = OsObject.createRow(table);
    // The object is cached before its fields are written, so the cache maps it to the new row
    // index even while the row is still being filled.
    cache.put(object, rowIndex);
    // Values are copied with the default flag off because they come from the caller's object, not
    // from defaults.
    Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, object.realmGet$points(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.pointsHandledIndex, rowIndex, object.realmGet$pointsHandled(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.shownTimeIndex, rowIndex, object.realmGet$shownTime(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.showIntervalIndex, rowIndex, object.realmGet$showInterval(), false);
    return rowIndex;
  }

  @SuppressWarnings("unchecked")
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.schema.getTable(UsageStat.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    ColumnInfo columnInfo = (ColumnInfo) schema.columnIndices.getColumnInfo(UsageStat.class);
    while (objects.hasNext()) {
      UsageStatInterface object = (UsageStat) objects.next();
      // Objects already in the cache, from earlier in this batch or an earlier call sharing the
      // map, are not written twice.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().realm != null && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        // A proxy of this same Realm keeps its existing row; ProxyCache.putRowIndex receives that
        // row, the cache and the object instead of a new row being made.
        ProxyCache.putRowIndex(((RealmObjectProxy)object).realmGet$proxyState().row, cache, object);
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      ((Map) cache).put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, object.realmGet$points(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.pointsHandledIndex, rowIndex, object.realmGet$pointsHandled(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.shownTimeIndex, rowIndex, object.realmGet$shownTime(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.showIntervalIndex, rowIndex, object.realmGet$showInterval(), false);
    }
  }

  /**
   * Copies a managed row into a plain UsageStat, reusing one copy per source object through the
   * cache and giving null past maxDepth or for a null source.
   */
  public static UsageStat createDetachedCopy(UsageStat realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
    UsageStat unmanagedObject;
    if (cached == null) {
      unmanagedObject = new UsageStat();
      ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
    } else {
      // A copy first made at a shallower or equal depth is already complete; e.g. with
      // cached.minDepth 2, a visit at depth 3 returns it as is, while a visit at depth 1 refills
      // it and lowers minDepth to 1.
      if (currentDepth >= cached.minDepth) {
        return (UsageStat) cached.object;
      }
      unmanagedObject = (UsageStat) cached.object;
      cached.minDepth = currentDepth;
    }
    // Each getter on the managed source checks its Realm, so copying from a closed Realm throws
    // here.
    unmanagedObject.realmSet$points(realmObject.realmGet$points());
    unmanagedObject.realmSet$pointsHandled(realmObject.realmGet$pointsHandled());
    unmanagedObject.realmSet$shownTime(realmObject.realmGet$shownTime());
    unmanagedObject.realmSet$showInterval(realmObject.realmGet$showInterval());
    return unmanagedObject;
  }

  @SuppressWarnings("unchecked")
  public static UsageStat copyOrUpdate(Realm realm, ColumnInfo columnInfo, UsageStat object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // A managed object from a Realm on another thread is rejected before anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object from this same Realm file needs no copy.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext unusedContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UsageStat) cachedRealmObject;
    }
    RealmObjectProxy cachedCopy = cache.get(object);
    UsageStat realmObject;
    if (cachedCopy != null) {
      realmObject = (UsageStat) cachedCopy;
    } else {
      Table table = realm.schema.getTable(UsageStat.class);
      // The builder collects all four values so the row is created with them in a single step,
      // before any proxy exists.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
      builder.addInteger(columnInfo.pointsIndex, Integer.valueOf(object.realmGet$points()));
      builder.addInteger(columnInfo.pointsHandledIndex, Integer.valueOf(object.realmGet$pointsHandled()));
      builder.addInteger(columnInfo.shownTimeIndex, Long.valueOf(object.realmGet$shownTime()));
      builder.addInteger(columnInfo.showIntervalIndex, Long.valueOf(object.realmGet$showInterval()));
      // The new row already holds the caller's values; the proxy built below only wraps it.
      UncheckedRow row = builder.createNewObject();
      BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
      RealmSchema schema = realm.getSchema();
      schema.checkIndices();
      io.realm.internal.ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(UsageStat.class);
      List<String> excludeFields = Collections.emptyList();
      // These fields are what realm$injectObjectContext copies into the new proxy, so they must be
      // set before the constructor call.
      context.realm = realm;
      context.row = row;
      context.columnInfo = rowColumnInfo;
      // With this false, writes made while the proxy is under construction are ignored and cannot
      // overwrite the values just stored.
      context.acceptDefaultValue = false;
      context.excludeFields = excludeFields;
      realmObject = new UsageStatProxy();
      // Clearing right after construction keeps this context from leaking into the next proxy
      // built on this thread.
      context.clear();
      ((Map) cache).put(object, realmObject);
    }
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object is described without reading its row, since the getters would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = ProxyCache.newBuilder("UsageStat = proxy[", "{points:");
    ProxyCache.appendAll(stringBuilder, realmGet$points(), "}", ",", "{pointsHandled:");
    ProxyCache.appendAll(stringBuilder, realmGet$pointsHandled(), "}", ",", "{shownTime:");
    stringBuilder.append(realmGet$shownTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{showInterval:");
    stringBuilder.append(realmGet$showInterval());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes identity, not content: two proxies of the same row in the same Realm file hash alike
    // even after a field changes.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int; for row 5 the high word is 0, so this adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only exact UsageStatProxy instances compare equal; an unmanaged UsageStat never equals a
    // proxy.
    if (o == null || UsageStatProxy.class != o.getClass()) return false;

    UsageStatProxy aUsageStat = (UsageStatProxy)o;

    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aUsageStat.proxyState.realm.configuration.canonicalPath;
    // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aUsageStat.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file and table but a different row means a different object, even if every field
    // matches.
    if (proxyState.row.getIndex() != aUsageStat.proxyState.row.getIndex()) return false;

    return true;
  }

  /**
   * Maps the four property names to their column indexes in an opened Realm's "UsageStat" table.
   */
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    public long pointsIndex;
    public long pointsHandledIndex;
    public long shownTimeIndex;
    public long showIntervalIndex;
    public long maxColumnIndexValue;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the four columns registered below.
      super(4, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UsageStat");
      // Each index is looked up by property name in the opened schema, so it follows the real
      // table layout rather than the order of declaration here.
      this.pointsIndex = addColumnDetails("points", "points", objectSchemaInfo);
      this.pointsHandledIndex = addColumnDetails("pointsHandled", "pointsHandled", objectSchemaInfo);
      this.shownTimeIndex = addColumnDetails("shownTime", "shownTime", objectSchemaInfo);
      this.showIntervalIndex = addColumnDetails("showInterval", "showInterval", objectSchemaInfo);
      // copyOrUpdate passes this to OsObjectBuilder to size its value buffer.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      final ColumnInfo src = (ColumnInfo) rawSrc;
      final ColumnInfo dst = (ColumnInfo) rawDst;
      dst.pointsIndex = src.pointsIndex;
      dst.pointsHandledIndex = src.pointsHandledIndex;
      dst.shownTimeIndex = src.shownTimeIndex;
      dst.showIntervalIndex = src.showIntervalIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }
}

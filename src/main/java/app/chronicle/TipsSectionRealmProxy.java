/*
 * Maps a TipsSection onto a Realm table row whose columns are an int identifier, a nullable string
 * name and a list of links to Tip rows. Instances read and write the row directly through
 * ProxyState, whose realm, row and column indexes come from the thread's object context during
 * construction; copyOrUpdate fills that context just before creating a proxy and clears it
 * afterwards. The static copyOrUpdate and insert methods move unmanaged objects into a Realm,
 * recursing into TipRealmProxy for each tip and sharing a cache map so an object reached twice is
 * stored once. createDetachedCopy goes the other way, building unmanaged copies down to a depth
 * limit.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.tips.Tip;
import com.ralvenix.puremind.android.dal.tips.TipsSection;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmSchema;
import io.realm.RealmModel;
import io.realm.RealmList;
import io.realm.ImportFlag;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import app.shared.support.outline.ProxyCache;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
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

public class TipsSectionRealmProxy extends TipsSection
        implements RealmObjectProxy, TipsSectionAccessors {
  /**
   * Describes the table this class expects: three persisted properties and no computed ones, built
   * once when the class loads.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indexes used by every getter and setter; set by realm$injectObjectContext.
   */
  public TipsSectionColumnInfo columnInfo;
  /**
   * Realm, row and construction flags for this object; null until realm$injectObjectContext runs.
   */
  public ProxyState<TipsSection> proxyState;
  /**
   * Cached wrapper over the row's tips list, created on the first call to realmGet$tips.
   */
  public RealmList<Tip> tips;

  public TipsSectionRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once initialised, so repeated calls keep the first context.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    columnInfo = (TipsSectionColumnInfo) objectContext.columnInfo;
    proxyState = new ProxyState<TipsSection>(this);
    proxyState.realm = objectContext.realm;
    proxyState.row = objectContext.row;
    proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
    proxyState.excludeFields = objectContext.excludeFields;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int realmGet$identifier() {
    // Checks that the Realm is still usable before the row is read.
    proxyState.realm.checkIfValid();
    // Stored as a long in the table and narrowed back to int.
    return (int) proxyState.row.getLong(columnInfo.identifierIndex);
  }

  @Override
  public void realmSet$identifier(int value) {
    // While the proxy is under construction, assignments come from field initialisers; they are
    // dropped unless acceptDefaultValue is set, and otherwise written through the table and
    // flagged as default values.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.identifierIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.identifierIndex, value);
  }

  @Override
  public String realmGet$name() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.nameIndex);
  }

  @Override
  public void realmSet$name(String value) {
    // Same construction rule as identifier; a null name is stored as a null cell because the
    // column is nullable.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    // Null takes its own call, so setString is only ever given a non-null value.
    if (value == null) {
      proxyState.row.setNull(columnInfo.nameIndex);
      return;
    }
    proxyState.row.setString(columnInfo.nameIndex, value);
  }

  @Override
  public RealmList<Tip> realmGet$tips() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (tips != null) {
      return tips;
    } else {
      // Built once over the native list; because the wrapper reads through that list, caching it
      // does not freeze its contents.
      OsList osList = proxyState.row.getModelList(columnInfo.tipsIndex);
      tips = new RealmList<Tip>(Tip.class, osList, proxyState.realm);
      return tips;
    }
  }

  @Override
  public void realmSet$tips(RealmList<Tip> value) {
    // During construction, non-default or excluded values are ignored; otherwise an unmanaged list
    // is rebuilt so each unmanaged Tip is first copied into this Realm, while null and managed
    // items are kept as they are.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (proxyState.excludeFields.contains("tips")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<Tip> original = value;
        value = new RealmList<Tip>();
        for (Tip item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item, new ImportFlag[0]));
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.tipsIndex);
    // A null list counts as zero items but still clears the stored list below.
    int objects = (value != null) ? value.size() : 0;
    // When lengths differ or value is null, the stored list is emptied and refilled in order; when
    // they match, each position is overwritten in place. For example, 3 tips onto a stored list of
    // 3 take the setRow path, while 2 tips onto 3 clear and re-add 2.
    if (value == null || objects != osList.size()) {
      OsList.nativeRemoveAll(osList.nativePtr);
      if (value == null) {
        return;
      }

      for (int i = 0; i < objects; i++) {
        Tip linkedObject = value.get(i);
        // Each item must pass the validity check for this Realm before its row index is linked.
        proxyState.checkValidObject(linkedObject);
        OsList.nativeAddRow(osList.nativePtr, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
      }
    } else {
      for (int i = 0; i < objects; i++) {
        Tip linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
      }
    }
  }

  /**
   * Reads the TipsSection column indexes from the given schema.
   */
  public static TipsSectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new TipsSectionColumnInfo(schemaInfo);
  }

  /**
   * Returns the object itself if it already lives in this Realm file, rejects managed objects from
   * another thread, and otherwise reuses a copy from the cache or creates a new row and proxy.
   * update and flags are only passed on to the builder and to the Tip copies.
   */
  public static TipsSection copyOrUpdate(Realm realm, TipsSectionColumnInfo columnInfo, TipsSection object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
      // The thread check comes first, so a foreign-thread object throws even if it shares this
      // file.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps source objects to the proxies already made in this call tree, so an object
    // reached through several paths, or through a cycle, is copied once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TipsSection) cachedRealmObject;
    }
    RealmObjectProxy cachedCopy = cache.get(object);
    TipsSection realmObject;
    if (cachedCopy != null) {
      realmObject = (TipsSection) cachedCopy;
    } else {
      Table table = realm.schema.getTable(TipsSection.class);
      // maxColumnIndex sizes the builder; only identifier and name are set here, and the tips list
      // is filled after the row exists.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
      builder.addInteger(columnInfo.identifierIndex, Integer.valueOf(object.realmGet$identifier()));
      builder.addString(columnInfo.nameIndex, object.realmGet$name());
      UncheckedRow row = builder.createNewObject();
      // the new proxy picks up its realm, row and column info from the thread's object context
      final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
      RealmSchema schema = realm.getSchema();
      schema.checkIndices();
      ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(TipsSection.class);
      List<String> excludeFields = Collections.emptyList();
      context.realm = realm;
      context.row = row;
      context.columnInfo = rowColumnInfo;
      // With acceptDefaultValue false, the constructor's field initialisers leave the new row
      // untouched.
      context.acceptDefaultValue = false;
      context.excludeFields = excludeFields;
      // Construction reads the context through realm$injectObjectContext, so the context must be
      // set before this line and cleared right after.
      TipsSectionRealmProxy proxy = new TipsSectionRealmProxy();
      context.clear();
      // Cached before tips are copied, so a Tip that leads back to this section resolves to this
      // proxy instead of recursing again.
      cache.put(object, proxy);
      RealmList<Tip> tipsList = object.realmGet$tips();
      if (tipsList != null) {
        RealmList<Tip> tipsRealmList = proxy.realmGet$tips();
        // The new row's list is cleared and rebuilt in the source order.
        tipsRealmList.clear();
        for (int i = 0; i < tipsList.size(); i++) {
          Tip tipsItem = tipsList.get(i);
          // Tips already copied in this call are linked; others are copied through TipRealmProxy
          // with the same cache.
          Tip cachetips = (Tip) cache.get(tipsItem);
          if (cachetips != null) {
            tipsRealmList.add(cachetips);
          } else {
            RealmSchema tipSchema = realm.schema;
            tipSchema.checkIndices();
            tipsRealmList.add(TipRealmProxy.copyOrUpdate(realm, (TipRealmProxy.TipColumnInfo) tipSchema.columnIndices.getColumnInfo(Tip.class), tipsItem, update, cache, flags));
          }
        }
      }
      realmObject = proxy;
    }
    return realmObject;
  }

  /**
   * Writes the object as a new row without creating a proxy and returns its row index; an object
   * already managed by this Realm file returns its existing row index instead. The cache maps each
   * written object to its row index and is shared with TipRealmProxy.insert.
   */
  public static long insert(Realm realm, TipsSection object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
        && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
    }
    Table table = realm.schema.getTable(TipsSection.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    TipsSectionColumnInfo columnInfo = (TipsSectionColumnInfo) schema.columnIndices.getColumnInfo(TipsSection.class);
    long rowIndex = OsObject.createRow(table);
    // Cached before tips are written, so a tip that refers back here reuses this row.
    cache.put(object, rowIndex);
    // The trailing false stores these as ordinary values rather than defaults.
    Table.nativeSetLong(tableNativePtr, columnInfo.identifierIndex, rowIndex, ((TipsSectionAccessors) object).realmGet$identifier(), false);
    String realmGet$name = ((TipsSectionAccessors) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    // Opens the tips list of the new row; the same size test as in realmSet$tips decides between
    // overwriting positions and clearing then appending.
    OsList tipsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tipsIndex);
    RealmList<Tip> tipsList = ((TipsSectionAccessors) object).realmGet$tips();
    if (tipsList != null && tipsList.size() == tipsOsList.size()) {
      int objectCount = tipsList.size();
      for (int i = 0; i < objectCount; i++) {
        Tip tipsItem = tipsList.get(i);
        // A tip not yet in the cache is inserted first to obtain its row index.
        Long cacheItemIndextips = cache.get(tipsItem);
        if (cacheItemIndextips == null) {
          cacheItemIndextips = TipRealmProxy.insert(realm, tipsItem, cache);
        }
        tipsOsList.setRow(i, cacheItemIndextips);
      }
    } else {
      OsList.nativeRemoveAll(tipsOsList.nativePtr);
      if (tipsList != null) {
        for (Tip tipsItem : tipsList) {
          Long cacheItemIndextips = cache.get(tipsItem);
          if (cacheItemIndextips == null) {
            cacheItemIndextips = TipRealmProxy.insert(realm, tipsItem, cache);
          }
          OsList.nativeAddRow(tipsOsList.nativePtr, cacheItemIndextips);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of insert that resolves the table and column info once, then writes each object
   * from the iterator. Objects already in the cache are skipped, and ones already in this Realm
   * file only have their existing row index recorded through ProxyCache.putRowIndex.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.schema.getTable(TipsSection.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    TipsSectionColumnInfo columnInfo = (TipsSectionColumnInfo) schema.columnIndices.getColumnInfo(TipsSection.class);
    TipsSection object = null;
    while (objects.hasNext()) {
      object = (TipsSection) objects.next();
      if(!cache.containsKey(object)) {
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
          && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        ProxyCache.putRowIndex(((RealmObjectProxy) object).realmGet$proxyState().row, cache, object);
        continue;
      }
      // From here each object is written as in the single-object insert.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.identifierIndex, rowIndex, ((TipsSectionAccessors) object).realmGet$identifier(), false);
      String realmGet$name = ((TipsSectionAccessors) object).realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }
      OsList tipsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tipsIndex);
      RealmList<Tip> tipsList = ((TipsSectionAccessors) object).realmGet$tips();
      if (tipsList != null && tipsList.size() == tipsOsList.size()) {
        int objectCount = tipsList.size();
        for (int i = 0; i < objectCount; i++) {
          Tip tipsItem = tipsList.get(i);
          Long cacheItemIndextips = cache.get(tipsItem);
          if (cacheItemIndextips == null) {
            cacheItemIndextips = TipRealmProxy.insert(realm, tipsItem, cache);
          }
          tipsOsList.setRow(i, cacheItemIndextips);
        }
      } else {
        OsList.nativeRemoveAll(tipsOsList.nativePtr);
        if (tipsList != null) {
          for (Tip tipsItem : tipsList) {
            Long cacheItemIndextips = cache.get(tipsItem);
            if (cacheItemIndextips == null) {
              cacheItemIndextips = TipRealmProxy.insert(realm, tipsItem, cache);
            }
            OsList.nativeAddRow(tipsOsList.nativePtr, cacheItemIndextips);
          }
        }
      }
    }
    }
  }

  /**
   * Builds an unmanaged TipsSection from a managed one, copying tips down to maxDepth levels;
   * beyond maxDepth, or for null input, it returns null. The cache maps each source to its copy
   * and the shallowest depth at which it was copied.
   */
  public static TipsSection createDetachedCopy(TipsSection realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TipsSection unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TipsSection();
      ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
    } else {
      // A copy made at the same or a shallower depth already holds at least as many levels, so it
      // is returned. A copy made deeper is refilled from here: a section first copied at depth 2
      // and now reached at depth 1 records minDepth 1 and gets its tips copied again.
      if (currentDepth >= cachedObject.minDepth) {
        return (TipsSection) cachedObject.object;
      }
      unmanagedObject = (TipsSection) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    TipsSectionAccessors unmanagedCopy = (TipsSectionAccessors) unmanagedObject;
    TipsSectionAccessors realmSource = (TipsSectionAccessors) realmObject;
    unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());

    // Deep copy of tips
    if (currentDepth == maxDepth) {
      // At the depth limit the tips list is left null rather than empty, so with maxDepth 0 only
      // identifier and name are copied.
      unmanagedCopy.realmSet$tips(null);
    } else {
      RealmList<Tip> managedtipsList = realmSource.realmGet$tips();
      RealmList<Tip> unmanagedtipsList = new RealmList<Tip>();
      unmanagedCopy.realmSet$tips(unmanagedtipsList);
      // Each Tip is copied one level deeper with the same cache and limit; with maxDepth 1 from
      // depth 0, each Tip is copied at depth 1, the limit.
      int nextDepth = currentDepth + 1;
      int size = managedtipsList.size();
      for (int i = 0; i < size; i++) {
        Tip item = TipRealmProxy.createDetachedCopy(managedtipsList.get(i), nextDepth, maxDepth, cache);
        unmanagedtipsList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // A deleted or closed object prints a fixed marker instead of reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = ProxyCache.newBuilder("TipsSection = proxy[", "{identifier:");
    ProxyCache.appendAll(stringBuilder, realmGet$identifier(), "}", ",", "{name:");
    ProxyCache.appendAll(stringBuilder, realmGet$name() != null ? realmGet$name() : "null", "}", ",", "{tips:");
    // Tips show only their count, such as RealmList<Tip>[2] for two tips.
    stringBuilder.append("RealmList<Tip>[").append(realmGet$tips().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XORing its high and low halves; index 5
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || TipsSectionRealmProxy.class != o.getClass()) return false;

    TipsSectionRealmProxy aTipsSection = (TipsSectionRealmProxy) o;

    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aTipsSection.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aTipsSection.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getIndex() != aTipsSection.proxyState.row.getIndex()) return false;

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Names the class TipsSection with three persisted and zero computed properties. identifier is
    // a required integer and name a nullable string, neither a primary key nor indexed; tips is a
    // list of links to the Tip table.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TipsSection", 3, 0);
    builder.addPersistedProperty("identifier", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("tips", RealmFieldType.LIST, "Tip");
    return builder.build();
  }

  /**
   * Column indexes for the TipsSection table, looked up by property name in a given schema.
   */
  public static final class TipsSectionColumnInfo extends ColumnInfo {

    public long identifierIndex;
    public long nameIndex;
    public long tipsIndex;
    public long maxColumnIndex;

    public TipsSectionColumnInfo(OsSchemaInfo schemaInfo) {
      super(3, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TipsSection");
      this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.tipsIndex = addColumnDetails("tips", "tips", objectSchemaInfo);
      // Highest column index in the table, used to size the OsObjectBuilder in copyOrUpdate.
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copy(ColumnInfo source, ColumnInfo target) {
      TipsSectionColumnInfo from = (TipsSectionColumnInfo) source;
      TipsSectionColumnInfo to = (TipsSectionColumnInfo) target;
      to.identifierIndex = from.identifierIndex;
      to.nameIndex = from.nameIndex;
      to.tipsIndex = from.tipsIndex;
      to.maxColumnIndex = from.maxColumnIndex;
    }
  }
}

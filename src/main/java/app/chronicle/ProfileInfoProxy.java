/*
 * Binds a ProfileInfo to a database row. The static initializer declares the five-column schema,
 * and ProfileInfoColumnInfo resolves each field's column index by name. An instance gets its
 * realm, row, column info and flags from the thread-local object context. Callers fill that
 * context before constructing a proxy and clear it afterwards, so it must hold this row at
 * construction time. Getters check that the realm is valid and then read the row. Setters follow
 * separate rules while the proxy is under construction. The static methods copy unmanaged objects
 * into the table, keyed by id, and createDetachedCopy builds unmanaged copies back out.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.ProfileInfo;

import io.realm.RealmSchema;
import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmModel;
import io.realm.RealmList;
import io.realm.ImportFlag;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.shared.support.outline.ProxyCache;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for {@link ProfileInfo} that reads and writes its fields through a table row.
 */
public class ProfileInfoProxy extends ProfileInfo
    implements RealmObjectProxy, ProfileInfoAccessor {

    /**
     * Built once in the static block below, with five persisted properties.
     */
    public static final OsObjectSchemaInfo schemaInfo;

  public ProxyState<ProfileInfo> proxyState;
    /**
     * Lazily created wrapper over the row's string-list column. It is reused by later
     * realmGet$emails calls.
     */
    public RealmList<String> emailsList;
  public ProfileInfoColumnInfo columnInfo;

    /**
     * Holds the column index of each field as found in the opened schema by property name. The
     * proxy reads and writes only through these indices.
     */
    public static final class ProfileInfoColumnInfo extends ColumnInfo {

        public long idIndex;
        public long birthdayIndex;
        public long genderIndex;
        public long nameIndex;
        public long emailsIndex;
        public long maxColumnIndex;

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be ProfileInfoColumnInfo, or these casts throw
            // ClassCastException.
            final ProfileInfoColumnInfo srcInfo = (ProfileInfoColumnInfo) src;
            final ProfileInfoColumnInfo dstInfo = (ProfileInfoColumnInfo) dst;

            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.birthdayIndex = srcInfo.birthdayIndex;
            dstInfo.genderIndex = srcInfo.genderIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.emailsIndex = srcInfo.emailsIndex;

            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }

        public ProfileInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumnDetails calls below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileInfo");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.birthdayIndex = addColumnDetails("birthday", "birthday", objectSchemaInfo);
            this.genderIndex = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.emailsIndex = addColumnDetails("emails", "emails", objectSchemaInfo);

            // OsObjectBuilder is sized with this value in the copy code.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    static {
        final OsObjectSchemaInfo.Builder builder =
            new OsObjectSchemaInfo.Builder("ProfileInfo", 5, 0);
        // id is the integer primary key, indexed and required. birthday and name may be null.
        // gender is a required integer.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("birthday", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("gender", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // the string list property is stored straight into the builder's property array
        long emailsProperty = Property.nativeCreatePersistedProperty("emails",
            Property.convertFromRealmFieldType(RealmFieldType.STRING_LIST, false), false, false);
        // The list property goes into the next free slot and the index is advanced, so all five
        // slots are filled before build() runs.
        builder.persistedPropertyPtrArray[builder.currentPersistedPropertyIndex] = emailsProperty;
        builder.currentPersistedPropertyIndex++;
        schemaInfo = builder.build();
    }

  /**
   * Ends the construction phase. Until then, setters follow the acceptDefaultValue rules instead
   * of the normal write path.
   */
  public ProfileInfoProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // An already injected proxy keeps its first context, so a second call changes nothing.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    columnInfo = (ProfileInfoColumnInfo) context.columnInfo;
    proxyState = new ProxyState<>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @SuppressWarnings("cast")
  public int realmGet$id() {
    proxyState.realm.checkIfValid();
    // The column holds a long. The cast keeps only its low 32 bits.
    return (int) proxyState.row.getLong(columnInfo.idIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$id(int value) {
    // While under construction the call is ignored. Afterwards every call throws RealmException,
    // even one passing the current value.
    if (proxyState.underConstruction) {
      // Primary Key
      return;
    }
    proxyState.realm.checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public Date realmGet$birthday() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.birthdayIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.birthdayIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$birthday(Date value) {
    // During construction, the write happens only when acceptDefaultValue is set, and it goes
    // through the table. After construction, realm validity is checked and the row is written
    // directly. Null clears the column on both paths.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.birthdayIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.birthdayIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.birthdayIndex);
      return;
    }
    proxyState.row.setDate(columnInfo.birthdayIndex, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$gender() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.genderIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$gender(int value) {
    // Follows the same construction rules as the birthday setter. The int is stored as a long, and
    // there is no null case.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      row.getTable().setLong(columnInfo.genderIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.genderIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.nameIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$name(String value) {
    // Follows the same two paths as the birthday setter, with null clearing the column.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.nameIndex);
      return;
    }
    proxyState.row.setString(columnInfo.nameIndex, value);
  }

  @SuppressWarnings("cast")
  public RealmList<String> realmGet$emails() {
    // Validity is checked even when the cached wrapper is returned.
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (emailsList != null) {
      return emailsList;
    } else {
      OsList osList = proxyState.row.getValueList(
          columnInfo.emailsIndex, RealmFieldType.STRING_LIST);
      // The wrapper sits over the row's native list, so writes through it change the stored
      // column.
      emailsList = new RealmList<String>(String.class, osList, proxyState.realm);
      return emailsList;
    }
  }

  @SuppressWarnings("cast")
  public void realmSet$emails(RealmList<String> value) {
    // During construction, returns when defaults are refused or "emails" is in the excluded
    // fields. Otherwise falls through to the normal write.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (proxyState.excludeFields.contains("emails")) {
        return;
      }
    }
    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getValueList(
        columnInfo.emailsIndex, RealmFieldType.STRING_LIST);
    // Clears the stored items first, so the column ends up holding exactly the given items in
    // order. A null value leaves it empty.
    OsList.nativeRemoveAll(osList.nativePtr);
    if (value == null) {
      return;
    }
    for (String linkedObject : value) {
      // Null entries are stored as null items rather than skipped.
      if (linkedObject == null) {
        OsList.nativeAddNull(osList.nativePtr);
      } else {
        OsList.nativeAddString(osList.nativePtr, linkedObject);
      }
    }
  }

  public static ProfileInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ProfileInfoColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed ProfileInfo for object. A proxy already in this same file is returned as is.
   * An object already in cache returns its earlier result. With update set and a row holding the
   * same id, that row is overwritten. Otherwise a new row is created. The cache maps each source
   * object to its result, so repeated references resolve to one managed copy.
   */
  public static ProfileInfo copyOrUpdate(Realm realm, ProfileInfoColumnInfo columnInfo, ProfileInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
      // Objects managed on another thread are rejected before anything is written.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ProfileInfo) cachedRealmObject;
    }
    ProfileInfo realmObject = null;
    boolean canUpdate = update;
    // Looks up a row by id. With no match, the method switches to creating a new row. With a
    // match, a proxy is bound to that row with defaults refused and no fields excluded, and cached
    // before its fields are overwritten.
    if (canUpdate) {
      Table table = realm.schema.getTable(ProfileInfo.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.findFirstLong(pkColumnIndex, ((ProfileInfoAccessor) object).realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = columnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          realmObject = new ProfileInfoProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally stops a failed construction from leaving this row in the shared
          // context for the next proxy.
          objectContext.clear();
        }
      }
    }
    if (canUpdate) {
      Table table = realm.schema.getTable(ProfileInfo.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

      // All five fields, id included, are read from object and written over the matched row.
      builder.addInteger(columnInfo.idIndex, Integer.valueOf(((ProfileInfoAccessor) object).realmGet$id()));
      builder.addDate(columnInfo.birthdayIndex, ((ProfileInfoAccessor) object).realmGet$birthday());
      builder.addInteger(columnInfo.genderIndex, Integer.valueOf(((ProfileInfoAccessor) object).realmGet$gender()));
      builder.addString(columnInfo.nameIndex, ((ProfileInfoAccessor) object).realmGet$name());
      builder.addStringList(columnInfo.emailsIndex, ((ProfileInfoAccessor) object).realmGet$emails());

      builder.updateExistingObject();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (ProfileInfo) cachedCopy;
      } else {
        Table table = realm.schema.getTable(ProfileInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.addInteger(columnInfo.idIndex, Integer.valueOf(((ProfileInfoAccessor) object).realmGet$id()));
        builder.addDate(columnInfo.birthdayIndex, ((ProfileInfoAccessor) object).realmGet$birthday());
        builder.addInteger(columnInfo.genderIndex, Integer.valueOf(((ProfileInfoAccessor) object).realmGet$gender()));
        builder.addString(columnInfo.nameIndex, ((ProfileInfoAccessor) object).realmGet$name());
        builder.addStringList(columnInfo.emailsIndex, ((ProfileInfoAccessor) object).realmGet$emails());

        // createNewObject inserts the row with all five values in one step. The proxy is then
        // bound to it through the context, using column info fetched again from the schema.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema realmInfo = realm.getSchema();
        realmInfo.checkIndices();
        ColumnInfo columnInfo2 = realmInfo.columnIndices.getColumnInfo(ProfileInfo.class);
        List<String> excludeFields = Collections.emptyList();
        copyContext.realm = realm;
        copyContext.row = row;
        copyContext.columnInfo = columnInfo2;
        copyContext.acceptDefaultValue = false;
        copyContext.excludeFields = excludeFields;
        ProfileInfoProxy proxy = new ProfileInfoProxy();
        // The context is cleared right after construction so the next proxy does not pick up this
        // row.
        copyContext.clear();
        cache.put(object, proxy);
        realmObject = proxy;
      }
    }
    return realmObject;
  }

  /**
   * Writes object with low-level table calls and returns its row index, without creating a proxy.
   * A proxy already in this file returns its own row index. Otherwise the row with the same id is
   * reused or created, and every other field is overwritten. For example, id 7 found at row 3
   * overwrites row 3's fields, caches 3 and returns 3.
   */
  public static long insertOrUpdate(Realm realm, ProfileInfo object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
        && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
    }
    Table table = realm.schema.getTable(ProfileInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    ProfileInfoColumnInfo columnInfo = (ProfileInfoColumnInfo) schema.columnIndices.getColumnInfo(ProfileInfo.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((ProfileInfoAccessor) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProfileInfoAccessor) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // The new row holds only the key, and the remaining fields are set below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProfileInfoAccessor) object).realmGet$id());
    }
    // The source object is cached with its row index before its fields are written.
    cache.put(object, rowIndex);
    Date realmGet$birthday = ((ProfileInfoAccessor) object).realmGet$birthday();
    if (realmGet$birthday != null) {
      // The date is stored as its getTime() milliseconds, and null clears the column.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((ProfileInfoAccessor) object).realmGet$gender(), false);
    String realmGet$name = ((ProfileInfoAccessor) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
        // The stored list is cleared on every write, so a null emails list ends up empty and no
        // old entries remain.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailsIndex);
        OsList.nativeRemoveAll(osList.nativePtr);
    RealmList<String> emailsList = ((ProfileInfoAccessor) object).realmGet$emails();
    if (emailsList != null) {
      for (String item_ : emailsList) {
        if (item_ == null) {
          OsList.nativeAddNull(osList.nativePtr);
        } else {
          OsList.nativeAddString(osList.nativePtr, item_);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Does the same per-object writes as insertOrUpdate, but fetches the table, native pointer and
   * column info once for the whole iterator. Objects already in cache are skipped, so a duplicate
   * is written only once. Proxies already in this file only have their row index recorded.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.schema.getTable(ProfileInfo.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    ProfileInfoColumnInfo columnInfo = (ProfileInfoColumnInfo) schema.columnIndices.getColumnInfo(ProfileInfo.class);
    long pkColumnIndex = columnInfo.idIndex;
    ProfileInfo object = null;
    while (objects.hasNext()) {
      object = (ProfileInfo) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          ProxyCache.putRowIndex(((RealmObjectProxy) object).realmGet$proxyState().row, cache, object);
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ProfileInfoAccessor) object).realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProfileInfoAccessor) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProfileInfoAccessor) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Date realmGet$birthday = ((ProfileInfoAccessor) object).realmGet$birthday();
        if (realmGet$birthday != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((ProfileInfoAccessor) object).realmGet$gender(), false);
        String realmGet$name = ((ProfileInfoAccessor) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
            // Clearing before the add loop makes the list match the source exactly, or leaves it
            // empty when the source list is null.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailsIndex);
            OsList.nativeRemoveAll(osList.nativePtr);
        RealmList<String> emailsList = ((ProfileInfoAccessor) object).realmGet$emails();
        if (emailsList != null) {
          for (String item_ : emailsList) {
            if (item_ == null) {
              OsList.nativeAddNull(osList.nativePtr);
            } else {
              OsList.nativeAddString(osList.nativePtr, item_);
            }
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy, or returns null for null input or when currentDepth exceeds
   * maxDepth. The cache keeps each copy with the shallowest depth it was reached at. A repeat at
   * an equal or deeper level returns the cached copy, while a shallower one refills it. For
   * example, a copy first made at depth 2 and reached again at depth 1 is refilled, and minDepth
   * becomes 1.
   */
  public static ProfileInfo createDetachedCopy(ProfileInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ProfileInfo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ProfileInfo();
      ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (ProfileInfo) cachedObject.object;
      }
      unmanagedObject = (ProfileInfo) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ProfileInfoAccessor unmanagedCopy = (ProfileInfoAccessor) unmanagedObject;
    ProfileInfoAccessor realmSource = (ProfileInfoAccessor) realmObject;
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$birthday(realmSource.realmGet$birthday());
    unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());

    // Deep copy of emails
    unmanagedCopy.realmSet$emails(new RealmList<String>());
    // addAll copies the current strings into the new unmanaged list, so later changes to the
    // stored list do not show in the copy.
    unmanagedCopy.realmGet$emails().addAll(realmSource.realmGet$emails());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An object that fails isValid is reported without reading any field.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = ProxyCache.newBuilder("ProfileInfo = proxy[", "{id:");
    ProxyCache.appendAll(stringBuilder, realmGet$id(), "}", ",", "{birthday:");
    stringBuilder.append(realmGet$birthday() != null ? realmGet$birthday() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gender:");
    ProxyCache.appendAll(stringBuilder, realmGet$gender(), "}", ",", "{name:");
    ProxyCache.appendAll(stringBuilder, realmGet$name() != null ? realmGet$name() : "null", "}", ",", "{emails:");
    // The list shows only its size, for example RealmList<String>[2] for two entries.
    stringBuilder.append("RealmList<String>[").append(realmGet$emails().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the file path, table name and row index, not field values, so every proxy on the same
   * row hashes alike. The long row index is folded to an int by XORing its high and low halves.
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
   * True only for another ProfileInfoProxy with the same file path, table name and row index.
   * Field values are not compared, and an unmanaged ProfileInfo never equals a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (ProfileInfoProxy.class != o.getClass()) return false;

    ProfileInfoProxy aProfileInfo = (ProfileInfoProxy)o;

    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aProfileInfo.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aProfileInfo.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getIndex() != aProfileInfo.proxyState.row.getIndex()) return false;

    return true;
  }
}

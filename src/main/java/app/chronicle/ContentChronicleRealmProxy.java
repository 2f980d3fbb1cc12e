/*
 * Maps ContentChronicle objects onto rows of the "ContentChronicle" Realm table, whose eleven
 * columns are keyed by the integer uniqueId. The static block declares the expected schema,
 * ColumnInfo resolves each column's key, and every instance accessor reads or writes one bound row
 * after checking that the realm is still valid. A proxy gets its realm, row and column info from
 * the thread's BaseRealm.objectContext, which copyOrUpdate fills just before calling the
 * constructor and clears right after. The static insert and insertAll upsert rows by primary key
 * through the native table pointer and record row indexes in the caller's cache. copyOrUpdate does
 * the same through OsObjectBuilder and returns a managed proxy, while createDetachedCopy copies a
 * managed row back into a plain ContentChronicle.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmSchema;
import io.realm.ImportFlag;
import io.realm.RealmModel;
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
 * Each instance stands for one table row and reads no ContentChronicle field. Every getter and
 * setter goes through proxyState.row, using the keys held in columnInfo, so both must be set
 * before any accessor runs.
 */
@SuppressWarnings("all")
public class ContentChronicleRealmProxy extends ContentChronicle
    implements RealmObjectProxy, ItemStateRealmInterface {

  // Column keys of the "ContentChronicle" table.
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    /**
     * One column key per persisted property, read from the realm's schema in the constructor. The
     * accessors, insert, insertAll and copyOrUpdate all address their columns through these keys,
     * never by name.
     */
    public long uniqueIdIndex;
    public long identifierIndex;
    public long typeIndex;
    public long firstVisitedAtIndex;
    public long lastVisitedAtIndex;
    public long startedAtIndex;
    public long completedAtIndex;
    public long addedAtIndex;
    public long visitedCountIndex;
    public long markedAsNewIndex;
    public long surveyShownIndex;
    /**
     * Highest column index of the table's schema; copyOrUpdate passes it to each OsObjectBuilder
     * it creates.
     */
    public long maxColumnIndexValue;

    /**
     * The 11 here matches the eleven addColumnDetails calls below and the eleven properties in the
     * static schema builder. Adding a property means changing all three places together.
     */
    public ColumnInfo(OsSchemaInfo schemaInfo) {
      super(11, true);
      // The class name given here must match the one used in the static builder, or the lookup
      // will not find this table's schema.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentChronicle");
      this.uniqueIdIndex = this.addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
      this.identifierIndex = this.addColumnDetails("identifier", "identifier", objectSchemaInfo);
      // The Java-side field is typeIndex, but the column name is "_type", the same string the
      // static builder registers.
      this.typeIndex = this.addColumnDetails("_type", "_type", objectSchemaInfo);
      this.firstVisitedAtIndex = this.addColumnDetails("firstVisitedAt", "firstVisitedAt", objectSchemaInfo);
      this.lastVisitedAtIndex = this.addColumnDetails("lastVisitedAt", "lastVisitedAt", objectSchemaInfo);
      this.startedAtIndex = this.addColumnDetails("startedAt", "startedAt", objectSchemaInfo);
      this.completedAtIndex = this.addColumnDetails("completedAt", "completedAt", objectSchemaInfo);
      this.addedAtIndex = this.addColumnDetails("addedAt", "addedAt", objectSchemaInfo);
      this.visitedCountIndex = this.addColumnDetails("visitedCount", "visitedCount", objectSchemaInfo);
      this.markedAsNewIndex = this.addColumnDetails("markedAsNew", "markedAsNew", objectSchemaInfo);
      this.surveyShownIndex = this.addColumnDetails("surveyShown", "surveyShown", objectSchemaInfo);
      // Read after every column has been registered, so it covers all eleven.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copy(io.realm.internal.ColumnInfo rawSource, io.realm.internal.ColumnInfo rawDestination) {
      // Both casts throw ClassCastException for any other io.realm.internal.ColumnInfo type. Every field,
      // maxColumnIndexValue included, must be copied, or the destination keeps its old keys.
      final ContentChronicleRealmProxy.ColumnInfo src = (ContentChronicleRealmProxy.ColumnInfo)rawSource;
      final ContentChronicleRealmProxy.ColumnInfo dst = (ContentChronicleRealmProxy.ColumnInfo)rawDestination;
      dst.uniqueIdIndex = src.uniqueIdIndex;
      dst.identifierIndex = src.identifierIndex;
      dst.typeIndex = src.typeIndex;
      dst.firstVisitedAtIndex = src.firstVisitedAtIndex;
      dst.lastVisitedAtIndex = src.lastVisitedAtIndex;
      dst.startedAtIndex = src.startedAtIndex;
      dst.completedAtIndex = src.completedAtIndex;
      dst.addedAtIndex = src.addedAtIndex;
      dst.visitedCountIndex = src.visitedCountIndex;
      dst.markedAsNewIndex = src.markedAsNewIndex;
      dst.surveyShownIndex = src.surveyShownIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Both fields are null until realm$injectObjectContext fills them. Every accessor, equals and
   * hashCode dereference them, so using a proxy that was never bound throws NullPointerException.
   */
  public ContentChronicleRealmProxy.ColumnInfo columnInfo;
  public ProxyState<ContentChronicle> proxyState;

  /**
   * Built once when the class loads, in the static block below.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // Arguments: table name, 11 persisted properties, 0 computed properties. In each
    // addPersistedProperty call below, the three flags are primary key, indexed and required.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContentChronicle", 11, 0);
    // uniqueId is the only primary key and is indexed and required. That is why setting it after
    // construction throws, and why insert and insertAll look rows up by it.
    builder.addPersistedProperty("uniqueId", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("identifier", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("_type", RealmFieldType.INTEGER, false, false, true);
    // The five timestamp-like columns are not required, so they can hold null; their getters and
    // setters use Long for this reason.
    builder.addPersistedProperty("firstVisitedAt", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("lastVisitedAt", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("startedAt", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("completedAt", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("addedAt", RealmFieldType.INTEGER, false, false, false);
    // visitedCount and the two boolean flags are required, matching their primitive int and
    // boolean accessors.
    builder.addPersistedProperty("visitedCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("markedAsNew", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("surveyShown", RealmFieldType.BOOLEAN, false, false, true);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * proxyState must already be set when this body runs, so the thread's object context has to be
   * filled before construction, as copyOrUpdate does. setConstructionFinished ends the window in
   * which setters write only as defaults or ignore writes.
   */
  public ContentChronicleRealmProxy() {
    this.proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Only the first call binds the proxy; a later call keeps the existing realm and row.
    if (this.proxyState != null) {
      return;
    } else {
      // Take realm, row and column info prepared for this thread by the creator of the proxy.
      final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
      this.columnInfo = (ContentChronicleRealmProxy.ColumnInfo)objectContext.columnInfo;
      this.proxyState = new ProxyState<ContentChronicle>(this);
      this.proxyState.realm = objectContext.realm;
      this.proxyState.row = objectContext.row;
      this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
      this.proxyState.excludeFields = objectContext.excludeFields;
    }
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return this.proxyState;
  }

  /**
   * Two proxies are equal when they share the realm's canonical path, the table name and the row
   * index. The exact class check means an unmanaged ContentChronicle is never equal to a proxy.
   */
  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else if (ContentChronicleRealmProxy.class != other.getClass()) {
      return false;
    } else {
      final ContentChronicleRealmProxy aContentChronicle = (ContentChronicleRealmProxy)other;
      final String path = this.proxyState.realm.configuration.canonicalPath;
      final String path2 = aContentChronicle.proxyState.realm.configuration.canonicalPath;
      // Null-safe comparison: two null paths count as equal, and a null against a non-null path
      // does not.
      if (path != null) {
        if (!path.equals(path2)) {
          return false;
        }
      } else if (path2 != null) {
        return false;
      }

      final String tableName = this.proxyState.row.getTable().getName();
      final String tableName2 = aContentChronicle.proxyState.row.getTable().getName();
      if (tableName != null) {
        if (!tableName.equals(tableName2)) {
          return false;
        }
      } else if (tableName2 != null) {
        return false;
      }

      // Same realm and table, so the row index alone decides equality.
      if (this.proxyState.row.getIndex() != aContentChronicle.proxyState.row.getIndex()) {
        return false;
      } else {
        return true;
      }
    }
  }

  /**
   * Mixes the same three values that equals compares, so equal proxies share a hash. With a row
   * index of 5, the last term is (int)(5 ^ 0) = 5. The long is folded by XOR-ing its high 32 bits
   * into its low bits before narrowing.
   */
  @Override
  public int hashCode() {
    final String realmName = this.proxyState.realm.configuration.canonicalPath;
    final String tableName = this.proxyState.row.getTable().getName();
    final long rowIndex = this.proxyState.row.getIndex();
    int result = 17;
    int realmHash = result * 31 + (realmName != null ? realmName.hashCode() : 0);
    return (realmHash * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$_type() {
    // checkIfValid runs before every read, so a closed realm or wrong-thread access fails here
    // rather than in the native row call.
    this.proxyState.realm.checkIfValid();
    // The column stores a 64-bit integer; values written through the int setter fit in int, so the
    // narrowing cast returns them unchanged.
    return (int)this.proxyState.row.getLong(this.columnInfo.typeIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$addedAt() {
    this.proxyState.realm.checkIfValid();
    // The null test comes first, so a null column comes back as null rather than as a number.
    if (this.proxyState.row.isNull(this.columnInfo.addedAtIndex)) {
      return null;
    } else {
      return this.proxyState.row.getLong(this.columnInfo.addedAtIndex);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$completedAt() {
    this.proxyState.realm.checkIfValid();
    if (this.proxyState.row.isNull(this.columnInfo.completedAtIndex)) {
      return null;
    } else {
      return this.proxyState.row.getLong(this.columnInfo.completedAtIndex);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$firstVisitedAt() {
    this.proxyState.realm.checkIfValid();
    if (this.proxyState.row.isNull(this.columnInfo.firstVisitedAtIndex)) {
      return null;
    } else {
      return this.proxyState.row.getLong(this.columnInfo.firstVisitedAtIndex);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$identifier() {
    this.proxyState.realm.checkIfValid();
    // Read and narrowed like _type; the column is required, so it is never null.
    return (int)this.proxyState.row.getLong(this.columnInfo.identifierIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$lastVisitedAt() {
    this.proxyState.realm.checkIfValid();
    if (this.proxyState.row.isNull(this.columnInfo.lastVisitedAtIndex)) {
      return null;
    } else {
      return this.proxyState.row.getLong(this.columnInfo.lastVisitedAtIndex);
    }
  }

  @Override
  public boolean realmGet$markedAsNew() {
    this.proxyState.realm.checkIfValid();
    // The column is required, so getBoolean needs no null check.
    return this.proxyState.row.getBoolean(this.columnInfo.markedAsNewIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$startedAt() {
    this.proxyState.realm.checkIfValid();
    if (this.proxyState.row.isNull(this.columnInfo.startedAtIndex)) {
      return null;
    } else {
      return this.proxyState.row.getLong(this.columnInfo.startedAtIndex);
    }
  }

  @Override
  public boolean realmGet$surveyShown() {
    this.proxyState.realm.checkIfValid();
    return this.proxyState.row.getBoolean(this.columnInfo.surveyShownIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$uniqueId() {
    this.proxyState.realm.checkIfValid();
    // Primary key value, narrowed from the stored long.
    return (int)this.proxyState.row.getLong(this.columnInfo.uniqueIdIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$visitedCount() {
    this.proxyState.realm.checkIfValid();
    // Required column narrowed to int, like the other integer getters.
    return (int)this.proxyState.row.getLong(this.columnInfo.visitedCountIndex);
  }

  @Override
  public void realmSet$_type(final int value) {
    // While under construction, a write lands in the table only when acceptDefaultValue is set,
    // and it is flagged as a default. copyOrUpdate sets acceptDefaultValue to false, so
    // assignments made during that construction are dropped. After construction, every write is
    // checked against the realm and goes straight to the row.
    if (this.proxyState.underConstruction) {
      // While the proxy is being built, values are written to the table as defaults.
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        row.getTable().setLong(this.columnInfo.typeIndex, row.getIndex(), (long) ((long)value), true);
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      this.proxyState.row.setLong(this.columnInfo.typeIndex, (long) ((long)value));
    }
  }

  @Override
  public void realmSet$addedAt(final Long value) {
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        // A null value clears the column; a non-null value is unboxed and stored as a long. The
        // same split applies after construction, below.
        if (value == null) {
          row.getTable().setNull(this.columnInfo.addedAtIndex, row.getIndex(), true);
        } else {
          row.getTable().setLong(this.columnInfo.addedAtIndex, row.getIndex(), (long) value, true);
        }
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      if (value == null) {
        this.proxyState.row.setNull(this.columnInfo.addedAtIndex);
      } else {
        this.proxyState.row.setLong(this.columnInfo.addedAtIndex, (long) value);
      }
    }
  }

  @Override
  public void realmSet$completedAt(final Long value) {
    // Same default-or-direct split as addedAt, for the nullable completedAt column.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        if (value == null) {
          row.getTable().setNull(this.columnInfo.completedAtIndex, row.getIndex(), true);
        } else {
          row.getTable().setLong(this.columnInfo.completedAtIndex, row.getIndex(), (long) value, true);
        }
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      if (value == null) {
        this.proxyState.row.setNull(this.columnInfo.completedAtIndex);
      } else {
        this.proxyState.row.setLong(this.columnInfo.completedAtIndex, (long) value);
      }
    }
  }

  @Override
  public void realmSet$firstVisitedAt(final Long value) {
    // Same pattern for firstVisitedAt: null clears the column, a number is stored.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        if (value == null) {
          row.getTable().setNull(this.columnInfo.firstVisitedAtIndex, row.getIndex(), true);
        } else {
          row.getTable().setLong(this.columnInfo.firstVisitedAtIndex, row.getIndex(), (long) value, true);
        }
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      if (value == null) {
        this.proxyState.row.setNull(this.columnInfo.firstVisitedAtIndex);
      } else {
        this.proxyState.row.setLong(this.columnInfo.firstVisitedAtIndex, (long) value);
      }
    }
  }

  @Override
  public void realmSet$identifier(final int value) {
    // Same default-or-direct split as _type, widening the int to a long.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        row.getTable().setLong(this.columnInfo.identifierIndex, row.getIndex(), (long) ((long)value), true);
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      this.proxyState.row.setLong(this.columnInfo.identifierIndex, (long) ((long)value));
    }
  }

  @Override
  public void realmSet$lastVisitedAt(final Long value) {
    // Same nullable pattern for lastVisitedAt.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        if (value == null) {
          row.getTable().setNull(this.columnInfo.lastVisitedAtIndex, row.getIndex(), true);
        } else {
          row.getTable().setLong(this.columnInfo.lastVisitedAtIndex, row.getIndex(), (long) value, true);
        }
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      if (value == null) {
        this.proxyState.row.setNull(this.columnInfo.lastVisitedAtIndex);
      } else {
        this.proxyState.row.setLong(this.columnInfo.lastVisitedAtIndex, (long) value);
      }
    }
  }

  @Override
  public void realmSet$markedAsNew(final boolean value) {
    // A boolean version of the same split; nothing is written during construction unless defaults
    // are accepted.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        row.getTable().setBoolean(this.columnInfo.markedAsNewIndex, row.getIndex(), value, true);
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      this.proxyState.row.setBoolean(this.columnInfo.markedAsNewIndex, value);
    }
  }

  @Override
  public void realmSet$startedAt(final Long value) {
    // Same nullable pattern for startedAt.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        if (value == null) {
          row.getTable().setNull(this.columnInfo.startedAtIndex, row.getIndex(), true);
        } else {
          row.getTable().setLong(this.columnInfo.startedAtIndex, row.getIndex(), (long) value, true);
        }
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      if (value == null) {
        this.proxyState.row.setNull(this.columnInfo.startedAtIndex);
      } else {
        this.proxyState.row.setLong(this.columnInfo.startedAtIndex, (long) value);
      }
    }
  }

  @Override
  public void realmSet$surveyShown(final boolean value) {
    // Same boolean pattern for surveyShown.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        row.getTable().setBoolean(this.columnInfo.surveyShownIndex, row.getIndex(), value, true);
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      this.proxyState.row.setBoolean(this.columnInfo.surveyShownIndex, value);
    }
  }

  @Override
  public void realmSet$uniqueId(final int value) {
    // Even when defaults are accepted, nothing is written during construction, because the row
    // already carries its key from when it was created.
    if (this.proxyState.underConstruction) {
      return;
    } else {
      // After construction, every call fails. The validity check runs first, so a closed realm
      // reports that problem instead of this exception.
      this.proxyState.realm.checkIfValid();
      throw new RealmException("Primary key field 'uniqueId' cannot be changed after object was created.");
    }
  }

  @Override
  public void realmSet$visitedCount(final int value) {
    // Same int pattern as identifier, for visitedCount.
    if (this.proxyState.underConstruction) {
      if (this.proxyState.acceptDefaultValue) {
        final Row row = this.proxyState.row;
        row.getTable().setLong(this.columnInfo.visitedCountIndex, row.getIndex(), (long) ((long)value), true);
      }
      return;
    } else {
      this.proxyState.realm.checkIfValid();
      this.proxyState.row.setLong(this.columnInfo.visitedCountIndex, (long) ((long)value));
    }
  }

  /**
   * Upserts one object and returns its row index. If the object is already a proxy of a realm with
   * the same canonical path, its row index is returned at once, and nothing is written or cached.
   * Otherwise the row is found by uniqueId or created if absent, and every other column is
   * overwritten. For example, with uniqueId 42 absent a new row is made; with 42 present, that
   * row's values are replaced.
   */
  public static long insert(
      final Realm realm,
      final ContentChronicle object,
      final Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.realmGet$proxyState().realm != null && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return objectProxy.realmGet$proxyState().row.getIndex();
      }
    }

    // checkIndices runs before the column keys are fetched, so the cast ColumnInfo reflects the
    // current schema.
    final Table table = realm.schema.getTable(ContentChronicle.class);
    final long tableNativePtr = table.getNativePtr();
    final RealmSchema schema = realm.schema;
    schema.checkIndices();
    final ContentChronicleRealmProxy.ColumnInfo columnInfo = (ContentChronicleRealmProxy.ColumnInfo)schema.columnIndices.getColumnInfo(ContentChronicle.class);
    final long primaryKeyIndex = columnInfo.uniqueIdIndex;
    long rowIndex;
    final Object primaryKeyValue = (object).realmGet$uniqueId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyIndex, (long) (object).realmGet$uniqueId());
    } else {
      rowIndex = -1L;
    }
    // No row holds this key yet, so a new row is created carrying the key in the primary-key
    // column.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyIndex, (long) (object).realmGet$uniqueId());
    }

    // The mapping is recorded before the columns are written, keyed by the caller's object.
    cache.put(object, rowIndex);
    final int identifier = (object).realmGet$identifier();
    // The trailing false marks each write as a real value rather than a default.
    Table.nativeSetLong(tableNativePtr, columnInfo.identifierIndex, rowIndex, (long)identifier, false);
    final int type = (object).realmGet$_type();
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, (long) type, false);
    final Long firstVisitedAt = (object).realmGet$firstVisitedAt();
    // A null in the object clears the stored value, so an upsert can erase an earlier timestamp.
    if (firstVisitedAt != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.firstVisitedAtIndex, rowIndex, (long) firstVisitedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.firstVisitedAtIndex, rowIndex, false);
    }

    final Long lastVisitedAt = (object).realmGet$lastVisitedAt();
    if (lastVisitedAt != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.lastVisitedAtIndex, rowIndex, (long) lastVisitedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastVisitedAtIndex, rowIndex, false);
    }

    final Long startedAt = (object).realmGet$startedAt();
    if (startedAt != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.startedAtIndex, rowIndex, (long) startedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.startedAtIndex, rowIndex, false);
    }

    final Long completedAt = (object).realmGet$completedAt();
    if (completedAt != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.completedAtIndex, rowIndex, (long) completedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.completedAtIndex, rowIndex, false);
    }

    final Long addedAt = (object).realmGet$addedAt();
    if (addedAt != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.addedAtIndex, rowIndex, (long) addedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.addedAtIndex, rowIndex, false);
    }

    // The required int and boolean columns are written unconditionally, with no null branch.
    final int visitedCount = (object).realmGet$visitedCount();
    Table.nativeSetLong(tableNativePtr, columnInfo.visitedCountIndex, rowIndex, (long)visitedCount, false);
    final boolean markedAsNew = (object).realmGet$markedAsNew();
    Table.nativeSetBoolean(tableNativePtr, columnInfo.markedAsNewIndex, rowIndex, markedAsNew, false);
    final boolean surveyShown = (object).realmGet$surveyShown();
    Table.nativeSetBoolean(tableNativePtr, columnInfo.surveyShownIndex, rowIndex, surveyShown, false);
    return rowIndex;
  }

  /**
   * A new ColumnInfo resolves keys from the given schema; it does not reuse keys from another
   * instance.
   */
  public static ContentChronicleRealmProxy.ColumnInfo createColumnInfo(
      final OsSchemaInfo schemaInfo) {
    return new ContentChronicleRealmProxy.ColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed proxy for object. Objects from a realm on another thread throw
   * IllegalArgumentException. Objects already managed by a realm at the same path come back
   * unchanged. An object already in the cache returns the proxy made for it earlier. With update
   * true and an existing row for uniqueId, that row is overwritten; otherwise a new row is
   * created. For example, update=true with uniqueId 7 present yields a proxy on the existing row 7
   * with every column replaced.
   */
  public static ContentChronicle copyOrUpdate(
      final Realm realm,
      final ContentChronicleRealmProxy.ColumnInfo columnInfo,
      final ContentChronicle object,
      final boolean update,
      final Map<RealmModel, RealmObjectProxy> cache,
      final Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.realmGet$proxyState().realm != null) {
        final BaseRealm baseRealm = objectProxy.realmGet$proxyState().realm;
        if (baseRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }

        if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }

    // The thread's shared context slot; each branch below fills it just before constructing a
    // proxy.
    final BaseRealm.RealmObjectContext contextEntry = BaseRealm.objectContext.get();
    final RealmObjectProxy cachePrimaryKey = cache.get(object);
    ContentChronicle result = null;
    boolean canUpdate = update;
    if (cachePrimaryKey != null) {
      return (ContentChronicle)cachePrimaryKey;
    } else {
      if (canUpdate) {
        final Table table = realm.schema.getTable(ContentChronicle.class);
        final long objKey = table.findFirstLong(columnInfo.uniqueIdIndex, object.realmGet$uniqueId());
        // No row has this key, so the call falls back to creating a new object, as if update were
        // false.
        if (objKey == -1L) {
          canUpdate = false;
        } else {
          // The finally clause clears the context even if construction throws, so a later proxy on
          // this thread never picks up this row.
          try {
            final UncheckedRow row = table.getUncheckedRow(objKey);
            final List<String> excludeFields = Collections.emptyList();
            contextEntry.realm = realm;
            contextEntry.row = row;
            contextEntry.columnInfo = columnInfo;
            contextEntry.acceptDefaultValue = false;
            contextEntry.excludeFields = excludeFields;
            // The proxy is bound before the builder writes, but it reads lazily from the row, so
            // it sees the values written below.
            result = new ContentChronicleRealmProxy();
            cache.put(object, (ContentChronicleRealmProxy)result);
          } finally {
            contextEntry.clear();
          }
        }
      }

      // The builder is given all eleven columns, so updateExistingObject replaces every stored
      // value, nulls included.
      if (canUpdate) {
        // Overwrite every column of the existing row.
        final Table table = realm.schema.getTable(ContentChronicle.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.uniqueIdIndex, Integer.valueOf(object.realmGet$uniqueId()));
        builder.addInteger(columnInfo.identifierIndex, Integer.valueOf(object.realmGet$identifier()));
        builder.addInteger(columnInfo.typeIndex, Integer.valueOf(object.realmGet$_type()));
        builder.addInteger(columnInfo.firstVisitedAtIndex, object.realmGet$firstVisitedAt());
        builder.addInteger(columnInfo.lastVisitedAtIndex, object.realmGet$lastVisitedAt());
        builder.addInteger(columnInfo.startedAtIndex, object.realmGet$startedAt());
        builder.addInteger(columnInfo.completedAtIndex, object.realmGet$completedAt());
        builder.addInteger(columnInfo.addedAtIndex, object.realmGet$addedAt());
        builder.addInteger(columnInfo.visitedCountIndex, Integer.valueOf(object.realmGet$visitedCount()));
        builder.addBoolean(columnInfo.markedAsNewIndex, Boolean.valueOf(object.realmGet$markedAsNew()));
        builder.addBoolean(columnInfo.surveyShownIndex, Boolean.valueOf(object.realmGet$surveyShown()));
        builder.updateExistingObject();
      } else {
        final RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
          result = (ContentChronicle)cachedProxy;
        } else {
          // Create a new row and wrap it in a managed proxy.
          final Table table = realm.schema.getTable(ContentChronicle.class);
          // Same column list as the update branch; createNewObject inserts the row and returns it
          // for binding.
          final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
          builder.addInteger(columnInfo.uniqueIdIndex, Integer.valueOf(object.realmGet$uniqueId()));
          builder.addInteger(columnInfo.identifierIndex, Integer.valueOf(object.realmGet$identifier()));
          builder.addInteger(columnInfo.typeIndex, Integer.valueOf(object.realmGet$_type()));
          builder.addInteger(columnInfo.firstVisitedAtIndex, object.realmGet$firstVisitedAt());
          builder.addInteger(columnInfo.lastVisitedAtIndex, object.realmGet$lastVisitedAt());
          builder.addInteger(columnInfo.startedAtIndex, object.realmGet$startedAt());
          builder.addInteger(columnInfo.completedAtIndex, object.realmGet$completedAt());
          builder.addInteger(columnInfo.addedAtIndex, object.realmGet$addedAt());
          builder.addInteger(columnInfo.visitedCountIndex, Integer.valueOf(object.realmGet$visitedCount()));
          builder.addBoolean(columnInfo.markedAsNewIndex, Boolean.valueOf(object.realmGet$markedAsNew()));
          builder.addBoolean(columnInfo.surveyShownIndex, Boolean.valueOf(object.realmGet$surveyShown()));
          final UncheckedRow row = builder.createNewObject();
          final BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
          final RealmSchema schema = realm.getSchema();
          schema.checkIndices();
          // The column info comes from the realm's schema after checkIndices, not from the
          // columnInfo parameter.
          final io.realm.internal.ColumnInfo copyColumnInfo = schema.columnIndices.getColumnInfo(ContentChronicle.class);
          final List<String> excludeFields = Collections.emptyList();
          copyContext.realm = realm;
          copyContext.row = row;
          copyContext.columnInfo = copyColumnInfo;
          copyContext.acceptDefaultValue = false;
          copyContext.excludeFields = excludeFields;
          final ContentChronicleRealmProxy proxy = new ContentChronicleRealmProxy();
          // Cleared right after construction, so the next proxy made on this thread starts from an
          // empty context.
          copyContext.clear();
          cache.put(object, proxy);
          result = proxy;
        }
      }
      return result;
    }
  }

  /**
   * Copies a managed row into a new unmanaged ContentChronicle. It returns null when realmObject
   * is null or when currentDepth exceeds maxDepth. The cache lets one source map to one copy: a
   * copy already made at the same or a shallower depth is returned as is. A copy made deeper is
   * refilled and its minDepth lowered. For example, a copy cached at minDepth 2 is returned
   * untouched at depth 3, but refilled at depth 1.
   */
  public static ContentChronicle createDetachedCopy(ContentChronicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth <= maxDepth && realmObject != null) {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      ContentChronicle unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new ContentChronicle();
        // The new copy is registered under realmObject before its fields are filled.
        ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
      } else {
        if (currentDepth >= cachedObject.minDepth) {
          return (ContentChronicle)cachedObject.object;
        }

        unmanagedObject = (ContentChronicle)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }

      // Every column is scalar, so copying involves no recursion and currentDepth is not passed
      // further down.
      unmanagedObject.realmSet$uniqueId((int)realmObject.realmGet$uniqueId());
      unmanagedObject.realmSet$identifier((int)realmObject.realmGet$identifier());
      unmanagedObject.realmSet$_type((int)realmObject.realmGet$_type());
      unmanagedObject.realmSet$firstVisitedAt(realmObject.realmGet$firstVisitedAt());
      unmanagedObject.realmSet$lastVisitedAt(realmObject.realmGet$lastVisitedAt());
      unmanagedObject.realmSet$startedAt(realmObject.realmGet$startedAt());
      unmanagedObject.realmSet$completedAt(realmObject.realmGet$completedAt());
      unmanagedObject.realmSet$addedAt(realmObject.realmGet$addedAt());
      unmanagedObject.realmSet$visitedCount((int)realmObject.realmGet$visitedCount());
      unmanagedObject.realmSet$markedAsNew((boolean)realmObject.realmGet$markedAsNew());
      unmanagedObject.realmSet$surveyShown((boolean)realmObject.realmGet$surveyShown());
      return unmanagedObject;
    } else {
      return null;
    }
  }

  /**
   * Bulk form of insert with the same upsert rules, running until the iterator is exhausted.
   * Objects already present in the cache are skipped, so a duplicate in the input is written once.
   * A proxy from the same realm path is only recorded in the cache. Each element is cast to
   * ContentChronicle, so any other model type throws ClassCastException.
   */
  public static void insertAll(
      final Realm realm,
      final Iterator<? extends RealmModel> objects,
      final Map<RealmModel, Long> cache) {
    final Table table = realm.schema.getTable(ContentChronicle.class);
    final long tableNativePtr = table.getNativePtr();
    final RealmSchema schema = realm.schema;
    schema.checkIndices();
    final ContentChronicleRealmProxy.ColumnInfo columnInfo = (ContentChronicleRealmProxy.ColumnInfo)schema.columnIndices.getColumnInfo(ContentChronicle.class);
    final long primaryKeyIndex = columnInfo.uniqueIdIndex;

    // The inner do-while pulls the next object not yet in the cache. The continue moves on to the
    // next object, and the return when the iterator is empty is the only exit.
    while(true) {
      while(true) {
        ItemStateRealmInterface object;
        do {
          if (!objects.hasNext()) {
            return;
          }

          object = (ContentChronicle)objects.next();
        } while(cache.containsKey(object));

        if (object instanceof RealmObjectProxy) {
          final RealmObjectProxy objectProxy = (RealmObjectProxy)object;
          // A row already in this realm is registered in the cache through ProxyCache.putRowIndex,
          // and none of its columns are rewritten.
          if (objectProxy.realmGet$proxyState().realm != null && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            ProxyCache.putRowIndex(objectProxy.realmGet$proxyState().row, cache, object);
            continue;
          }
        }

        long rowIndex;
        final Object primaryKeyValue = ((ItemStateRealmInterface)object).realmGet$uniqueId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyIndex, (long) ((ItemStateRealmInterface)object).realmGet$uniqueId());
        } else {
          rowIndex = -1L;
        }
        // Same create-if-missing step as insert, keyed by uniqueId.
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyIndex, (long) ((ItemStateRealmInterface)object).realmGet$uniqueId());
        }

        ((Map) cache).put(object, rowIndex);
        // From here, every column is written exactly as in insert: false marks real values, and
        // nulls clear the nullable columns.
        final int identifier = ((ItemStateRealmInterface)object).realmGet$identifier();
        Table.nativeSetLong(tableNativePtr, columnInfo.identifierIndex, rowIndex, (long)identifier, false);
        final int type = ((ItemStateRealmInterface)object).realmGet$_type();
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, (long) type, false);
        final Long firstVisitedAt = ((ItemStateRealmInterface)object).realmGet$firstVisitedAt();
        if (firstVisitedAt != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.firstVisitedAtIndex, rowIndex, (long) firstVisitedAt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.firstVisitedAtIndex, rowIndex, false);
        }

        final Long lastVisitedAt = ((ItemStateRealmInterface)object).realmGet$lastVisitedAt();
        if (lastVisitedAt != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.lastVisitedAtIndex, rowIndex, (long) lastVisitedAt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lastVisitedAtIndex, rowIndex, false);
        }

        final Long startedAt = ((ItemStateRealmInterface)object).realmGet$startedAt();
        if (startedAt != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.startedAtIndex, rowIndex, (long) startedAt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.startedAtIndex, rowIndex, false);
        }

        final Long completedAt = ((ItemStateRealmInterface)object).realmGet$completedAt();
        if (completedAt != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.completedAtIndex, rowIndex, (long) completedAt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.completedAtIndex, rowIndex, false);
        }

        final Long addedAt = ((ItemStateRealmInterface)object).realmGet$addedAt();
        if (addedAt != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.addedAtIndex, rowIndex, (long) addedAt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.addedAtIndex, rowIndex, false);
        }

        // The required columns are written last for each object, before the loop fetches the next
        // one.
        final int visitedCount = ((ItemStateRealmInterface)object).realmGet$visitedCount();
        Table.nativeSetLong(tableNativePtr, columnInfo.visitedCountIndex, rowIndex, (long)visitedCount, false);
        final boolean markedAsNew = ((ItemStateRealmInterface)object).realmGet$markedAsNew();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.markedAsNewIndex, rowIndex, markedAsNew, false);
        final boolean surveyShown = ((ItemStateRealmInterface)object).realmGet$surveyShown();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.surveyShownIndex, rowIndex, surveyShown, false);
      }
    }
  }
}

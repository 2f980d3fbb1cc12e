/*
 * Maps SummaryContentProgress onto a Realm table of twelve required integer columns keyed by an
 * integer id. A static block declares the expected schema, the nested column-info class records
 * where each column sits in the opened table, and the proxy's getters and setters read and write
 * one bound row through those indices. Binding does not come through constructor arguments:
 * copyOrUpdate fills the thread's object context with realm, row and column info, constructs a
 * proxy, and clears the context, while realm$injectObjectContext copies those values into
 * proxyState. insertOrUpdate and insertOrUpdateAll write cells straight into the table and return
 * row indices instead of proxies, and createDetachedCopy copies a row back into a plain object.
 * Caller-supplied caches keep each source object from being written more than once per call.
 */
package app.chronicle;

import io.realm.ProxyState;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;

import io.realm.Realm;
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
 * Managed view of one SummaryContentProgress row. Every realmGet$ and realmSet$ override goes to
 * proxyState.row at an index from columnInfo, so both fields must be bound before any accessor
 * runs.
 */
public class SummaryContentProgressRealmProxy extends SummaryContentProgress
    implements RealmObjectProxy, SummaryContentProgressRealmModel {

  /**
   * Holds the column index of each of the twelve properties as found in the opened table, plus the
   * largest column index, which is passed to every OsObjectBuilder created in this class.
   */
  public static final class SummaryContentProgressColumnInfo extends ColumnInfo {
    public long idIndex;
    public long startedProgramStepsIndex;
    public long completedProgramStepsIndex;
    public long programsPlaybackDurationSecondsIndex;
    public long startedSinglesIndex;
    public long completedSinglesIndex;
    public long singlesPlaybackDurationSecondsIndex;
    public long startedSoundsIndex;
    public long completedSoundsIndex;
    public long soundsPlaybackDurationSecondsIndex;
    public long overallPlaybackDurationSecondsIndex;
    public long viewedTipsIndex;
    /**
     * Taken from the schema after all twelve columns are registered. It sizes the builders in
     * copyOrUpdate and is copied along with the other indices.
     */
    public long maxColumnIndexValue;

    public SummaryContentProgressColumnInfo(OsSchemaInfo schemaInfo) {
      // 12 is the number of addColumnDetails calls below. Keep it equal to that count when a
      // property is added or removed.
      super(12, true);
      // This name must match the class name passed to the builder in the static block, or the
      // lookup will not find the table's schema.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SummaryContentProgress");
      // Each call registers the Java field name and the column name, which are identical here, and
      // returns the column's index in the opened table. Accessors use these indices, not the
      // declaration order, so the order of columns in the file does not matter.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.startedProgramStepsIndex = addColumnDetails("startedProgramSteps", "startedProgramSteps", objectSchemaInfo);
      this.completedProgramStepsIndex = addColumnDetails("completedProgramSteps", "completedProgramSteps", objectSchemaInfo);
      this.programsPlaybackDurationSecondsIndex = addColumnDetails("programsPlaybackDurationSeconds", "programsPlaybackDurationSeconds", objectSchemaInfo);
      this.startedSinglesIndex = addColumnDetails("startedSingles", "startedSingles", objectSchemaInfo);
      this.completedSinglesIndex = addColumnDetails("completedSingles", "completedSingles", objectSchemaInfo);
      this.singlesPlaybackDurationSecondsIndex = addColumnDetails("singlesPlaybackDurationSeconds", "singlesPlaybackDurationSeconds", objectSchemaInfo);
      this.startedSoundsIndex = addColumnDetails("startedSounds", "startedSounds", objectSchemaInfo);
      this.completedSoundsIndex = addColumnDetails("completedSounds", "completedSounds", objectSchemaInfo);
      this.soundsPlaybackDurationSecondsIndex = addColumnDetails("soundsPlaybackDurationSeconds", "soundsPlaybackDurationSeconds", objectSchemaInfo);
      this.overallPlaybackDurationSecondsIndex = addColumnDetails("overallPlaybackDurationSeconds", "overallPlaybackDurationSeconds", objectSchemaInfo);
      this.viewedTipsIndex = addColumnDetails("viewedTips", "viewedTips", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copies every index from src to dst, including maxColumnIndexValue. Both arguments are cast
     * to SummaryContentProgressColumnInfo, so any other ColumnInfo subtype throws ClassCastException. A
     * field missing here keeps a stale index in dst.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final SummaryContentProgressColumnInfo src = (SummaryContentProgressColumnInfo) rawSrc;
      final SummaryContentProgressColumnInfo dst = (SummaryContentProgressColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.startedProgramStepsIndex = src.startedProgramStepsIndex;
      dst.completedProgramStepsIndex = src.completedProgramStepsIndex;
      dst.programsPlaybackDurationSecondsIndex = src.programsPlaybackDurationSecondsIndex;
      dst.startedSinglesIndex = src.startedSinglesIndex;
      dst.completedSinglesIndex = src.completedSinglesIndex;
      dst.singlesPlaybackDurationSecondsIndex = src.singlesPlaybackDurationSecondsIndex;
      dst.startedSoundsIndex = src.startedSoundsIndex;
      dst.completedSoundsIndex = src.completedSoundsIndex;
      dst.soundsPlaybackDurationSecondsIndex = src.soundsPlaybackDurationSecondsIndex;
      dst.overallPlaybackDurationSecondsIndex = src.overallPlaybackDurationSecondsIndex;
      dst.viewedTipsIndex = src.viewedTipsIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads. It lists the columns, types and flags that this proxy expects
   * the table to have.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Assigned only in realm$injectObjectContext from the thread's object context. Every getter and
   * setter indexes the row with it.
   */
  public SummaryContentProgressColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs. That method's null check means the first
   * binding is kept and later calls change nothing.
   */
  public ProxyState<SummaryContentProgress> proxyState;

  // Schema expected for the SummaryContentProgress table.
  static {
    // 12 matches the number of addPersistedProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SummaryContentProgress", 12, 0);
    // id is the only property flagged as primary key and indexed. All twelve properties are
    // flagged required, so none of the columns accepts null.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("startedProgramSteps", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("completedProgramSteps", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("programsPlaybackDurationSeconds", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("startedSingles", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("completedSingles", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("singlesPlaybackDurationSeconds", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("startedSounds", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("completedSounds", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("soundsPlaybackDurationSeconds", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("overallPlaybackDurationSeconds", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("viewedTips", RealmFieldType.INTEGER, false, false, true);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Marks construction finished so setters stop taking the under-construction branch. proxyState
   * must already be bound when this body runs, otherwise the call throws NullPointerException.
   * This is why copyOrUpdate fills the object context before each new proxy is built.
   */
  public SummaryContentProgressRealmProxy() {
    proxyState.setConstructionFinished();
  }

  // Binds this proxy to the realm and row prepared in the thread's object context.
  @Override
  public void realm$injectObjectContext() {
    // An already bound proxy keeps its realm and row. A second call does not rebind it to whatever
    // the context holds now.
    if (proxyState != null) {
      return;
    }
    // Reads the values that copyOrUpdate placed in the context just before constructing the proxy.
    // If the context has been cleared, the proxy binds to empty values.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (SummaryContentProgressColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<SummaryContentProgress>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    // Both construction paths in this class set this to false, so setter calls made while the
    // proxy is under construction write nothing.
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  /**
   * The getters call proxyState.realm.checkIfValid() before every read. The stored INTEGER is cast to int for int
   * fields and to long for the duration fields.
   */
  @Override
  @SuppressWarnings("cast")
  public int realmGet$id() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(int value) {
    // Once constructed, any call throws, even with the current value. Under construction, the value
    // is ignored. In this class id is written only through OsObjectBuilder and
    // createRowWithPrimaryKey.
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      // 'id' cannot be changed after object was created.
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$startedProgramSteps() {
    proxyState.realm.checkIfValid();
    // Each getter performs the same validity check and then a read at the column index. A proxy
    // whose realm is closed or invalid throws before any read happens.
    return (int) proxyState.row.getLong(columnInfo.startedProgramStepsIndex);
  }

  /**
   * Two write paths. Once constructed, the value goes straight to the row after checkIfValid().
   * Under construction, it is written through the row's table, and only if acceptDefaultValue is
   * set; otherwise the call does nothing. Every setter below follows the same pattern.
   */
  @Override
  public void realmSet$startedProgramSteps(int value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.startedProgramStepsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      // Writes through the table at the row's index and passes true as the last argument.
      // insertOrUpdate's nativeSetLong calls pass false in that position.
      row.getTable().setLong(columnInfo.startedProgramStepsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$completedProgramSteps() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.completedProgramStepsIndex);
  }

  @Override
  public void realmSet$completedProgramSteps(int value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.completedProgramStepsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.completedProgramStepsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$programsPlaybackDurationSeconds() {
    proxyState.realm.checkIfValid();
    // The cast to long has no effect here. Duration getters return the stored value unchanged, and
    // the int getters narrow it.
    return (long) proxyState.row.getLong(columnInfo.programsPlaybackDurationSecondsIndex);
  }

  @Override
  public void realmSet$programsPlaybackDurationSeconds(long value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.programsPlaybackDurationSecondsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.programsPlaybackDurationSecondsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$startedSingles() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.startedSinglesIndex);
  }

  @Override
  public void realmSet$startedSingles(int value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.startedSinglesIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.startedSinglesIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$completedSingles() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.completedSinglesIndex);
  }

  @Override
  public void realmSet$completedSingles(int value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.completedSinglesIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.completedSinglesIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$singlesPlaybackDurationSeconds() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.getLong(columnInfo.singlesPlaybackDurationSecondsIndex);
  }

  @Override
  public void realmSet$singlesPlaybackDurationSeconds(long value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.singlesPlaybackDurationSecondsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.singlesPlaybackDurationSecondsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$startedSounds() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.startedSoundsIndex);
  }

  @Override
  public void realmSet$startedSounds(int value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.startedSoundsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.startedSoundsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$completedSounds() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.completedSoundsIndex);
  }

  @Override
  public void realmSet$completedSounds(int value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.completedSoundsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.completedSoundsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$soundsPlaybackDurationSeconds() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.getLong(columnInfo.soundsPlaybackDurationSecondsIndex);
  }

  @Override
  public void realmSet$soundsPlaybackDurationSeconds(long value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.soundsPlaybackDurationSecondsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.soundsPlaybackDurationSecondsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$overallPlaybackDurationSeconds() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.getLong(columnInfo.overallPlaybackDurationSecondsIndex);
  }

  @Override
  public void realmSet$overallPlaybackDurationSeconds(long value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.overallPlaybackDurationSecondsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.overallPlaybackDurationSecondsIndex, row.getIndex(), value, true);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$viewedTips() {
    proxyState.realm.checkIfValid();
    return (int) proxyState.row.getLong(columnInfo.viewedTipsIndex);
  }

  @Override
  public void realmSet$viewedTips(int value) {
    if (!proxyState.underConstruction) {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.viewedTipsIndex, value);
      return;
    }

    if (proxyState.acceptDefaultValue) {
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.viewedTipsIndex, row.getIndex(), value, true);
    }
  }

  /**
   * Creates the column indices for a schema. The results are what copyOrUpdate expects as its
   * columnInfo argument.
   */
  public static SummaryContentProgressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SummaryContentProgressColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed object for object. An object already in this realm is returned as is. A
   * cached source returns its earlier copy. With update set, the row whose id matches is
   * overwritten. Otherwise a new row is created. For example, update=true with id 5 present in the
   * table returns a proxy over that row after all twelve values have been rewritten. With id 5
   * absent, a new row with id 5 is created.
   */
  public static SummaryContentProgress copyOrUpdate(Realm realm, SummaryContentProgressColumnInfo columnInfo,
      SummaryContentProgress object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Plain unmanaged objects skip this block and are always copied.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy with no realm attached is handled like an unmanaged object.
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // A source whose realm thread differs from this realm's is rejected before any row is
        // touched.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path as this realm: no copy is made and the caller gets the same instance back.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    // The context is read here but filled only in the update branch. The create branch takes a
    // fresh reference to it after the row exists.
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache is keyed by the source object. A hit returns the managed copy made earlier in the
    // same call chain, and nothing is written.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SummaryContentProgress) cachedRealmObject;
    }
    SummaryContentProgress realmObject = null;
    if (update) {
      Table table = realm.schema.getTable(SummaryContentProgress.class);
      // Looks up the row by primary key and gets -1 when no row holds this id.
      long rowIndex = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        // With no matching row, update becomes false and control falls through to the create
        // branch below.
        update = false;
      } else {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          // These context fields must be set before the proxy is constructed; realm$injectObjectContext() reads them back
          // from the same thread context.
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = columnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          realmObject = new SummaryContentProgressRealmProxy();
          ((Map) cache).put(object, realmObject);
        } finally {
          // Runs even if construction throws, so the realm and row of this call do not stay in the
          // thread context for the next proxy built on this thread.
          objectContext.clear();
        }
      }
    }
    // Existing row found: all twelve values, including id, are written again via builder.updateExistingObject(). The
    // proxy built above is returned.
    if (update) {
      Table table = realm.schema.getTable(SummaryContentProgress.class);
      // maxColumnIndexValue tells the builder how many column slots to expect. flags are passed
      // through unchanged.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
      // int properties are boxed as Integer and duration properties as Long. Both are passed to
      // addInteger, which matches the INTEGER type of every column.
      builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
      builder.addInteger(columnInfo.startedProgramStepsIndex, Integer.valueOf(object.realmGet$startedProgramSteps()));
      builder.addInteger(columnInfo.completedProgramStepsIndex, Integer.valueOf(object.realmGet$completedProgramSteps()));
      builder.addInteger(columnInfo.programsPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$programsPlaybackDurationSeconds()));
      builder.addInteger(columnInfo.startedSinglesIndex, Integer.valueOf(object.realmGet$startedSingles()));
      builder.addInteger(columnInfo.completedSinglesIndex, Integer.valueOf(object.realmGet$completedSingles()));
      builder.addInteger(columnInfo.singlesPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$singlesPlaybackDurationSeconds()));
      builder.addInteger(columnInfo.startedSoundsIndex, Integer.valueOf(object.realmGet$startedSounds()));
      builder.addInteger(columnInfo.completedSoundsIndex, Integer.valueOf(object.realmGet$completedSounds()));
      builder.addInteger(columnInfo.soundsPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$soundsPlaybackDurationSeconds()));
      builder.addInteger(columnInfo.overallPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$overallPlaybackDurationSeconds()));
      builder.addInteger(columnInfo.viewedTipsIndex, Integer.valueOf(object.realmGet$viewedTips()));
      // Writes the collected values into the existing row that has the same id. realmObject
      // already points at the proxy for that row.
      builder.updateExistingObject();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (SummaryContentProgress) cachedCopy;
      } else {
        // The create branch is reached when update was false from the start or when no row with
        // this id was found.
        Table table = realm.schema.getTable(SummaryContentProgress.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
        builder.addInteger(columnInfo.startedProgramStepsIndex, Integer.valueOf(object.realmGet$startedProgramSteps()));
        builder.addInteger(columnInfo.completedProgramStepsIndex, Integer.valueOf(object.realmGet$completedProgramSteps()));
        builder.addInteger(columnInfo.programsPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$programsPlaybackDurationSeconds()));
        builder.addInteger(columnInfo.startedSinglesIndex, Integer.valueOf(object.realmGet$startedSingles()));
        builder.addInteger(columnInfo.completedSinglesIndex, Integer.valueOf(object.realmGet$completedSingles()));
        builder.addInteger(columnInfo.singlesPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$singlesPlaybackDurationSeconds()));
        builder.addInteger(columnInfo.startedSoundsIndex, Integer.valueOf(object.realmGet$startedSounds()));
        builder.addInteger(columnInfo.completedSoundsIndex, Integer.valueOf(object.realmGet$completedSounds()));
        builder.addInteger(columnInfo.soundsPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$soundsPlaybackDurationSeconds()));
        builder.addInteger(columnInfo.overallPlaybackDurationSecondsIndex, Long.valueOf(object.realmGet$overallPlaybackDurationSeconds()));
        builder.addInteger(columnInfo.viewedTipsIndex, Integer.valueOf(object.realmGet$viewedTips()));
        // builder.createNewObject() creates the row. Column info for the new proxy is taken from the realm
        // schema after schema.checkIndices(), not from the columnInfo parameter.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmSchema schema = realm.getSchema();
        schema.checkIndices();
        ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(SummaryContentProgress.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.realm = realm;
        newObjectContext.row = row;
        newObjectContext.columnInfo = newColumnInfo;
        newObjectContext.acceptDefaultValue = false;
        newObjectContext.excludeFields = excludeFields;
        SummaryContentProgressRealmProxy managedCopy = new SummaryContentProgressRealmProxy();
        // Cleared right after construction, so a later proxy on this thread does not pick up this
        // row.
        newObjectContext.clear();
        // Later references to the same source within this call chain resolve to this copy instead
        // of creating another row.
        cache.put(object, managedCopy);
        realmObject = managedCopy;
      }
    }
    // Either the proxy over the matched row or the newly created managed copy.
    return realmObject;
  }

  /**
   * Writes object straight to the table and returns its row index. Objects already in this realm
   * (same path) return their current row index, and no fields are written.
   */
  public static long insertOrUpdate(Realm realm, SummaryContentProgress object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Only the path is compared here. Unlike copyOrUpdate, there is no thread check before the
      // index is returned.
      if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return proxy.realmGet$proxyState().row.getIndex();
      }
    }
    // The column info comes from the realm's own schema after checkIndices, not from a caller
    // argument. This is why this method takes no columnInfo parameter.
    Table table = realm.schema.getTable(SummaryContentProgress.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    SummaryContentProgressColumnInfo columnInfo = (SummaryContentProgressColumnInfo) schema.columnIndices.getColumnInfo(SummaryContentProgress.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex;
    if (Integer.valueOf(object.realmGet$id()) != null) {
      // Searches the primary-key column for the source id and gets the row index, or -1 when no
      // row matches.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    } else {
      rowIndex = -1L;
    }
    if (rowIndex == -1L) {
      // Creates a row that holds only the id. The eleven writes below fill the other columns.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    // Recorded before the cells are written. The cache maps the source object to its row index for
    // the caller.
    cache.put(object, rowIndex);
    // id is not written again. If id 7 already exists, its eleven other columns are overwritten.
    // If it does not exist, the row just created with id 7 receives these eleven values.
    Table.nativeSetLong(tableNativePtr, columnInfo.startedProgramStepsIndex, rowIndex, object.realmGet$startedProgramSteps(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.completedProgramStepsIndex, rowIndex, object.realmGet$completedProgramSteps(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.programsPlaybackDurationSecondsIndex, rowIndex, object.realmGet$programsPlaybackDurationSeconds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.startedSinglesIndex, rowIndex, object.realmGet$startedSingles(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.completedSinglesIndex, rowIndex, object.realmGet$completedSingles(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.singlesPlaybackDurationSecondsIndex, rowIndex, object.realmGet$singlesPlaybackDurationSeconds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.startedSoundsIndex, rowIndex, object.realmGet$startedSounds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.completedSoundsIndex, rowIndex, object.realmGet$completedSounds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.soundsPlaybackDurationSecondsIndex, rowIndex, object.realmGet$soundsPlaybackDurationSeconds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.overallPlaybackDurationSecondsIndex, rowIndex, object.realmGet$overallPlaybackDurationSeconds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.viewedTipsIndex, rowIndex, object.realmGet$viewedTips(), false);
    // The index of the row written, whether it was found or created.
    return rowIndex;
  }

  /**
   * Does the same work as insertOrUpdate for each element, but resolves the table pointer, schema
   * indices and primary-key column only once for the whole batch.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.schema.getTable(SummaryContentProgress.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    SummaryContentProgressColumnInfo columnInfo = (SummaryContentProgressColumnInfo) schema.columnIndices.getColumnInfo(SummaryContentProgress.class);
    long pkColumnIndex = columnInfo.idIndex;
    while (objects.hasNext()) {
      // Every element is cast to SummaryContentProgress. An element of another model type throws
      // ClassCastException partway through the batch, and rows written before it stay written.
      SummaryContentProgress object = (SummaryContentProgress) objects.next();
      // A source seen earlier in the batch, or in an earlier call that shares this cache, is
      // skipped. A list holding the same object twice writes it once.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          // An object already managed in this realm is not written. Its existing row index is
          // recorded so later duplicates are skipped too.
          cache.put(object, proxy.realmGet$proxyState().row.getIndex());
          continue;
        }
      }
      long rowIndex;
      if (Integer.valueOf(object.realmGet$id()) != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      } else {
        rowIndex = -1L;
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      }
      // Cached before the writes, in the same order as insertOrUpdate.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.startedProgramStepsIndex, rowIndex, object.realmGet$startedProgramSteps(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.completedProgramStepsIndex, rowIndex, object.realmGet$completedProgramSteps(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.programsPlaybackDurationSecondsIndex, rowIndex, object.realmGet$programsPlaybackDurationSeconds(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.startedSinglesIndex, rowIndex, object.realmGet$startedSingles(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.completedSinglesIndex, rowIndex, object.realmGet$completedSingles(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.singlesPlaybackDurationSecondsIndex, rowIndex, object.realmGet$singlesPlaybackDurationSeconds(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.startedSoundsIndex, rowIndex, object.realmGet$startedSounds(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.completedSoundsIndex, rowIndex, object.realmGet$completedSounds(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.soundsPlaybackDurationSecondsIndex, rowIndex, object.realmGet$soundsPlaybackDurationSeconds(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.overallPlaybackDurationSecondsIndex, rowIndex, object.realmGet$overallPlaybackDurationSeconds(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.viewedTipsIndex, rowIndex, object.realmGet$viewedTips(), false);
    }
  }

  /**
   * Copies a managed row into a new plain SummaryContentProgress. The depth arguments and the
   * cache follow the same contract used for nested copies. This class has no links, so only the
   * depth check and cache reuse affect the result.
   */
  public static SummaryContentProgress createDetachedCopy(SummaryContentProgress realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example, with maxDepth 0 a call at depth 0 copies the row and a call at depth 1 returns
    // null. A null source also returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SummaryContentProgress unmanagedObject;
    if (cachedObject == null) {
      // The new object is a plain SummaryContentProgress, not this proxy, so copying id below does
      // not reach the throwing realmSet$id override in this class.
      unmanagedObject = new SummaryContentProgress();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (SummaryContentProgress)cachedObject.object;
      }
      unmanagedObject = (SummaryContentProgress) cachedObject.object;
      // Records the shallower depth and then falls through to refresh every field of the cached
      // object.
      cachedObject.minDepth = currentDepth;
    }
    // Each value is read from the managed source, so the source must still be valid while the copy
    // runs.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$startedProgramSteps(realmObject.realmGet$startedProgramSteps());
    unmanagedObject.realmSet$completedProgramSteps(realmObject.realmGet$completedProgramSteps());
    unmanagedObject.realmSet$programsPlaybackDurationSeconds(realmObject.realmGet$programsPlaybackDurationSeconds());
    unmanagedObject.realmSet$startedSingles(realmObject.realmGet$startedSingles());
    unmanagedObject.realmSet$completedSingles(realmObject.realmGet$completedSingles());
    unmanagedObject.realmSet$singlesPlaybackDurationSeconds(realmObject.realmGet$singlesPlaybackDurationSeconds());
    unmanagedObject.realmSet$startedSounds(realmObject.realmGet$startedSounds());
    unmanagedObject.realmSet$completedSounds(realmObject.realmGet$completedSounds());
    unmanagedObject.realmSet$soundsPlaybackDurationSeconds(realmObject.realmGet$soundsPlaybackDurationSeconds());
    unmanagedObject.realmSet$overallPlaybackDurationSeconds(realmObject.realmGet$overallPlaybackDurationSeconds());
    unmanagedObject.realmSet$viewedTips(realmObject.realmGet$viewedTips());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // The RealmObject.isValid check runs before any getter. For example, a valid row with id 1 renders as
    // "SummaryContentProgress = proxy[{id:1},{startedProgramSteps:...},...]".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Fields appear in schema order, one {name:value} pair each, separated by commas.
    StringBuilder stringBuilder = new StringBuilder("SummaryContentProgress = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startedProgramSteps:");
    stringBuilder.append(realmGet$startedProgramSteps());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{completedProgramSteps:");
    stringBuilder.append(realmGet$completedProgramSteps());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{programsPlaybackDurationSeconds:");
    stringBuilder.append(realmGet$programsPlaybackDurationSeconds());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startedSingles:");
    stringBuilder.append(realmGet$startedSingles());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{completedSingles:");
    stringBuilder.append(realmGet$completedSingles());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{singlesPlaybackDurationSeconds:");
    stringBuilder.append(realmGet$singlesPlaybackDurationSeconds());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startedSounds:");
    stringBuilder.append(realmGet$startedSounds());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{completedSounds:");
    stringBuilder.append(realmGet$completedSounds());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{soundsPlaybackDurationSeconds:");
    stringBuilder.append(realmGet$soundsPlaybackDurationSeconds());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{overallPlaybackDurationSeconds:");
    stringBuilder.append(realmGet$overallPlaybackDurationSeconds());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{viewedTips:");
    stringBuilder.append(realmGet$viewedTips());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the state bound in realm$injectObjectContext(). copyOrUpdate and insertOrUpdate read realm and row from it on source
   * objects.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The classes must match exactly. An unmanaged SummaryContentProgress never equals a proxy,
    // even when every field holds the same value.
    if (o == null || app.chronicle.SummaryContentProgressRealmProxy.class != o.getClass()) return false;

    app.chronicle.SummaryContentProgressRealmProxy aSummaryContentProgress = (app.chronicle.SummaryContentProgressRealmProxy)o;

    // Equality is identity of the stored row: same path (two nulls count as equal), same
    // table name, and same row index. Field values are not compared.
    String path = proxyState.realm.configuration.canonicalPath;
    String otherPath = aSummaryContentProgress.proxyState.realm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aSummaryContentProgress.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.row.getIndex() != aSummaryContentProgress.proxyState.row.getIndex()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Built from the same three parts that equals compares, so two proxies over the same row
    // produce the same hash code.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    // Starts at 17 and multiplies by 31 at each step. A null path or table name contributes 0.
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int. For example, index 5 contributes 5, and index 2^32
    // contributes (2^32 ^ 1) cast to int, which is 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}

/*
 * Maps the UserConfig model onto one row of a Realm table: every realmGet$ and realmSet$ accessor
 * reads or writes a column of the row bound in proxyState, at the index held in the nested
 * ColumnInfo. Static helpers move plain objects into the realm. copyOrUpdate builds rows through
 * OsObjectBuilder and returns managed proxies, while insertOrUpdate and insertOrUpdateAll write
 * straight to the native table and return row indices. createDetachedCopy goes the other way and
 * makes unmanaged copies down to a depth limit. The two UsageStat links are handed to
 * UsageStatProxy with the same identity cache, so each source object maps to one row. Accessors
 * need proxyState and columnInfo, which only realm$injectObjectContext fills.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.UsageStat;
import com.ralvenix.puremind.android.dal.UserConfig;

import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmSchema;
import io.realm.ImportFlag;
import io.realm.RealmObject;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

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
 * Subclasses the model so a managed instance can be used wherever a UserConfig is expected, while
 * every overridden accessor goes to the bound row and never to the inherited fields.
 */
public class UserConfigRealmProxy extends UserConfig implements RealmObjectProxy, UserProfileInterface {

    /**
     * Built once when the class loads; it lists the 16 persisted properties with their types and
     * flags, which the realm's table for UserConfig is expected to match.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor reads its column indices, so
     * an accessor call before injection fails with a NullPointerException.
     */
    public ColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flags and the excluded fields that every accessor
     * and setter consults; it is null before injection, which is also what
     * realm$injectObjectContext tests to stay idempotent.
     */
    public ProxyState<UserConfig> proxyState;

    public UserConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the creating code put into
     * BaseRealm.objectContext on this thread, so the context must be filled before the call. The
     * early return makes this idempotent: a second call keeps the first binding and does not pick
     * up whatever row the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to hold this class's ColumnInfo; if the context was filled
        // for another model, a ClassCastException is thrown here.
        this.columnInfo = (ColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<UserConfig>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Copied from the context because setters called during construction read it: when it is
        // false they drop their value and the row keeps its stored one, and when it is true they
        // write it.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        // Only the two link setters consult this list, and only while the object is under
        // construction.
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run; copyOrUpdate and the insert
        // helpers read realm and row through this method to tell managed objects from plain ones.
        return proxyState;
    }

    @Override
    public int realmGet$id() {
        // checkIfValid throws when the realm is closed or is used from a thread other than its
        // own, so a stale proxy fails here before any column is read.
        proxyState.realm.checkIfValid();
        // The column stores a long and is narrowed to int, so a stored value outside the int range
        // wraps; for example, 2147483648 reads back as -2147483648.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // While the proxy is under construction the call is swallowed, because the primary key was
        // already set when the row was created with its id.
        if (proxyState.underConstruction) {
            // ignored while the object is being constructed
            return;
        }

        proxyState.realm.checkIfValid();
        // Outside construction every call throws, even one that passes the current value, because
        // the id identifies the row and cannot be changed.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$accountCreatedTime() {
        proxyState.realm.checkIfValid();
        // The value is returned as the full long that is stored, with no narrowing, unlike the
        // int-typed columns.
        return proxyState.row.getLong(columnInfo.accountCreatedTimeIndex);
    }

    @Override
    public void realmSet$accountCreatedTime(long value) {
        // Construction branch: setters called while the object is still being set up take this
        // path and never reach checkIfValid.
        if (proxyState.underConstruction) {
            // acceptDefaultValue is false for proxies that copyOrUpdate binds, so values set at
            // that point are dropped and the row keeps what OsObjectBuilder wrote.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            // Writes through the table rather than the row, passing true as the trailing flag so
            // the value is marked as a default and not as an explicit set.
            row$realm.getTable().setLong(columnInfo.accountCreatedTimeIndex, row$realm.getIndex(), value, true);
            return;
        }
        // From here the object is fully built, so the realm must be open and used on its own
        // thread.
        proxyState.realm.checkIfValid();
        // Realm allows this row write only inside an open write transaction on the realm.
        proxyState.row.setLong(columnInfo.accountCreatedTimeIndex, value);
    }

    @Override
    public String realmGet$language() {
        proxyState.realm.checkIfValid();
        // Returns null when the column holds null; the schema declares language as not required,
        // so null is a legal stored value.
        return proxyState.row.getString(columnInfo.languageIndex);
    }

    @Override
    public void realmSet$language(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            // A null value must go to setNull, because setString is only called with a non-null
            // value here; the other String setters in this class follow the same split.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.languageIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.languageIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        // Outside construction a null likewise clears the nullable column instead of storing text.
        if (value == null) {
            proxyState.row.setNull(columnInfo.languageIndex);
        } else {
            proxyState.row.setString(columnInfo.languageIndex, value);
        }
    }

    @Override
    public int realmGet$tutorStep() {
        proxyState.realm.checkIfValid();
        // Narrowed from the stored long exactly like the id getter, so the same wrap-around
        // applies to values outside the int range.
        return (int) proxyState.row.getLong(columnInfo.tutorStepIndex);
    }

    @Override
    public void realmSet$tutorStep(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            // An int widens to long without loss, so every int the caller passes is stored
            // exactly.
            row$realm.getTable().setLong(columnInfo.tutorStepIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.tutorStepIndex, value);
    }

    @Override
    public boolean realmGet$tutorReverted() {
        proxyState.realm.checkIfValid();
        // The boolean columns are declared required, so this read never has to handle a null.
        return proxyState.row.getBoolean(columnInfo.tutorRevertedIndex);
    }

    @Override
    public void realmSet$tutorReverted(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            // Same default-marked table write as the other setters, here for a boolean column.
            row$realm.getTable().setBoolean(columnInfo.tutorRevertedIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // Writes straight to the bound row; the other boolean setters below use the same
        // two-branch pattern with their own column indices.
        proxyState.row.setBoolean(columnInfo.tutorRevertedIndex, value);
    }

    @Override
    public boolean realmGet$startSessionShown() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.startSessionShownIndex);
    }

    @Override
    public void realmSet$startSessionShown(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            row$realm.getTable().setBoolean(columnInfo.startSessionShownIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // A plain boolean write; the column is required, so no null branch is needed.
        proxyState.row.setBoolean(columnInfo.startSessionShownIndex, value);
    }

    @Override
    public boolean realmGet$connectedToGoogleFit() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.connectedToGoogleFitIndex);
    }

    @Override
    public void realmSet$connectedToGoogleFit(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            row$realm.getTable().setBoolean(columnInfo.connectedToGoogleFitIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // Writes the flag straight to the bound row once construction is over.
        proxyState.row.setBoolean(columnInfo.connectedToGoogleFitIndex, value);
    }

    @Override
    public boolean realmGet$connectToGoogleFitShown() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.connectToGoogleFitShownIndex);
    }

    @Override
    public void realmSet$connectToGoogleFitShown(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            row$realm.getTable().setBoolean(columnInfo.connectToGoogleFitShownIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // Writes the flag straight to the bound row; the write needs an open write transaction.
        proxyState.row.setBoolean(columnInfo.connectToGoogleFitShownIndex, value);
    }

    @Override
    public boolean realmGet$gettingStartedNeeded() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.gettingStartedNeededIndex);
    }

    @Override
    public void realmSet$gettingStartedNeeded(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            row$realm.getTable().setBoolean(columnInfo.gettingStartedNeededIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // Writes the flag straight to the bound row once construction is over.
        proxyState.row.setBoolean(columnInfo.gettingStartedNeededIndex, value);
    }

    @Override
    public boolean realmGet$remindersEnabled() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.remindersEnabledIndex);
    }

    @Override
    public void realmSet$remindersEnabled(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            row$realm.getTable().setBoolean(columnInfo.remindersEnabledIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // Last of the boolean setters; like the others it has no null handling because the column
        // is required.
        proxyState.row.setBoolean(columnInfo.remindersEnabledIndex, value);
    }

    @Override
    public UsageStat realmGet$rateTheAppUsageStat() {
        proxyState.realm.checkIfValid();
        // An empty link reads as null instead of a proxy for a missing row.
        if (proxyState.row.isNullLink(columnInfo.rateTheAppUsageStatIndex)) {
            return null;
        }
        // Builds a fresh UsageStat proxy for the linked row index on each call, with default
        // values not accepted and no excluded fields. Two calls therefore return distinct objects
        // that still compare equal, because equality depends on realm path, table and row.
        return proxyState.realm.get(UsageStat.class, proxyState.row.getLink(columnInfo.rateTheAppUsageStatIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$rateTheAppUsageStat(UsageStat value) {
        // During construction, link values pass three gates: acceptDefaultValue, the
        // excluded-field list, and whether the value is already managed.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // A field listed in excludeFields is left untouched during construction, even when
            // acceptDefaultValue is true.
            if (proxyState.excludeFields.contains("rateTheAppUsageStat")) {
                return;
            }
            // An unmanaged UsageStat has no row to point to, so it is first copied into the realm
            // and the managed copy is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast requires the proxy's realm to be a typed Realm; copyToRealm returns the
                // managed copy, which replaces value for the rest of the method.
                value = ((Realm) proxyState.realm).copyToRealm(value, new ImportFlag[0]);
            }

            final Row row$realm = proxyState.row;
            if (value == null) {
                row$realm.nullifyLink(columnInfo.rateTheAppUsageStatIndex);
            } else {
                // checkValidObject rejects an object that is not a valid managed object of this
                // proxy's realm, so a row index from another realm file is never stored.
                proxyState.checkValidObject(value);
                // Links by row index through the table, with the trailing true marking the write
                // as a default, as the scalar setters do.
                row$realm.getTable().setLink(columnInfo.rateTheAppUsageStatIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
            return;
        }

        // Outside construction there is no copyToRealm step, so an unmanaged UsageStat passed here
        // is rejected by checkValidObject instead of being copied in.
        proxyState.realm.checkIfValid();
        if (value == null) {
            // Clearing the link leaves the UsageStat row itself in its table.
            proxyState.row.nullifyLink(columnInfo.rateTheAppUsageStatIndex);
        } else {
            // Validates that the target belongs to this realm before its row index is read.
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.rateTheAppUsageStatIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public UsageStat realmGet$remindersUsageStat() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.remindersUsageStatIndex)) {
            return null;
        }
        // Same lookup as the other link getter: a new proxy is built for the linked row on each
        // call.
        return proxyState.realm.get(UsageStat.class, proxyState.row.getLink(columnInfo.remindersUsageStatIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$remindersUsageStat(UsageStat value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // A field listed in excludeFields keeps its current link during construction.
            if (proxyState.excludeFields.contains("remindersUsageStat")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Copies an unmanaged value into the realm so the link can point at a real row.
                value = ((Realm) proxyState.realm).copyToRealm(value, new ImportFlag[0]);
            }

            final Row row$realm = proxyState.row;
            if (value == null) {
                row$realm.nullifyLink(columnInfo.remindersUsageStatIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.remindersUsageStatIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.remindersUsageStatIndex);
        } else {
            proxyState.checkValidObject(value);
            // Stores the target's row index in the link column; the realm must be in a write
            // transaction.
            proxyState.row.setLink(columnInfo.remindersUsageStatIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public int realmGet$congratScreensHandled() {
        proxyState.realm.checkIfValid();
        // Narrowed from the stored long; values outside the int range wrap around.
        return (int) proxyState.row.getLong(columnInfo.congratScreensHandledIndex);
    }

    @Override
    public void realmSet$congratScreensHandled(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            // Default-marked table write used only while the object is being constructed.
            row$realm.getTable().setLong(columnInfo.congratScreensHandledIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.congratScreensHandledIndex, value);
    }

    @Override
    public String realmGet$supportEmail() {
        proxyState.realm.checkIfValid();
        // May return null, because supportEmail is declared as a non-required string.
        return proxyState.row.getString(columnInfo.supportEmailIndex);
    }

    @Override
    public void realmSet$supportEmail(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            if (value == null) {
                // Null is stored as a real null in the nullable column, not as empty text.
                row$realm.getTable().setNull(columnInfo.supportEmailIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.supportEmailIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.supportEmailIndex);
        } else {
            proxyState.row.setString(columnInfo.supportEmailIndex, value);
        }
    }

    @Override
    public String realmGet$attributionId() {
        proxyState.realm.checkIfValid();
        // May return null, because attributionId is declared as a non-required string.
        return proxyState.row.getString(columnInfo.attributionIdIndex);
    }

    @Override
    public void realmSet$attributionId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            if (value == null) {
                // Null becomes a column null, matching how the getter reports it.
                row$realm.getTable().setNull(columnInfo.attributionIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.attributionIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.attributionIdIndex);
        } else {
            proxyState.row.setString(columnInfo.attributionIdIndex, value);
        }
    }

    @Override
    public int realmGet$attributionIdFetchStatus() {
        proxyState.realm.checkIfValid();
        // Narrowed from the stored long like the other int fields.
        return (int) proxyState.row.getLong(columnInfo.attributionIdFetchStatusIndex);
    }

    @Override
    public void realmSet$attributionIdFetchStatus(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row$realm = proxyState.row;
            // Default-marked table write used only during construction.
            row$realm.getTable().setLong(columnInfo.attributionIdFetchStatusIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.attributionIdFetchStatusIndex, value);
    }

    /**
     * Builds the schema with the flags primary key, indexed and required, in that order, for each
     * scalar property; the link properties take the target class name instead of flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 16 is the number of persisted properties and must equal the number of add calls
        // below; the 0 means no computed properties.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserConfig", 16, 0);
        // id is the only primary key and is indexed and required, which is what lets copyOrUpdate
        // and the insert helpers find an existing row by id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("accountCreatedTime", RealmFieldType.INTEGER, false, false, true);
        // Required is false, so the column accepts null; the same holds for supportEmail and
        // attributionId, and these are the only nullable scalar columns.
        builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tutorStep", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("tutorReverted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("startSessionShown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("connectedToGoogleFit", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("connectToGoogleFitShown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("gettingStartedNeeded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("remindersEnabled", RealmFieldType.BOOLEAN, false, false, true);
        // Both links point at the UsageStat class and carry no required flag, which is why their
        // setters can store a null link.
        builder.addPersistedLinkProperty("rateTheAppUsageStat", RealmFieldType.OBJECT, "UsageStat");
        builder.addPersistedLinkProperty("remindersUsageStat", RealmFieldType.OBJECT, "UsageStat");
        builder.addPersistedProperty("congratScreensHandled", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("supportEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attributionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attributionIdFetchStatus", RealmFieldType.INTEGER, false, false, true);
        // The result is kept in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Resolves column indices from the schema of the opened realm; copyOrUpdate takes the result
     * as its columnInfo argument.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed UserConfig for object. A managed proxy of the same realm file is returned
     * unchanged. With update true, a row with the same id is overwritten; otherwise a new row is
     * created. The cache maps each source object to its managed copy for the whole copy run, and
     * it is shared with the UsageStat copies.
     */
    public static UserConfig copyOrUpdate(Realm realm, ColumnInfo columnInfo, UserConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed objects have a realm; plain objects skip this block and are always
            // copied.
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A managed object from another thread's realm cannot be read here, so it is
                // rejected before any field is accessed.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm file means the object is already stored, so nothing is copied; a
                // managed object from a different file falls through and is copied like a plain
                // one.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // The thread's shared object context is filled just before a proxy is constructed and
        // cleared right after, so the new proxy binds to the intended row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same run, for instance through
        // a link cycle, so that earlier copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserConfig) cachedRealmObject;
        }

        UserConfig realmObject;
        boolean canUpdate;
        // Without update no lookup is done, and a new row is always attempted.
        if (update) {
            Table table = realm.schema.getTable(UserConfig.class);
            // Searches the id column for the object's id; -1 means no row has that id yet.
            long rowIndex = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
            // No existing row, so update degrades to plain creation: canUpdate is false and the
            // create branch below runs.
            if (rowIndex == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The row was just found by index, so the unchecked accessor is used for it.
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // Setters on this proxy drop values during construction, so binding never
                    // overwrites the existing row before the builder does.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    // Binds to the found row through the context; the cache entry that follows
                    // lets nested copies that lead back here reuse this proxy.
                    realmObject = new UserConfigRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // Clearing in finally keeps this row from leaking into the next proxy built on
                    // this thread, even if construction throws.
                    objectContext.clear();
                }
                // update is true in this branch, so an existing row is overwritten.
                canUpdate = update;
            }
        } else {
            // Without update, realmObject stays null until the create branch assigns it.
            canUpdate = update;
            realmObject = null;
        }

        // Update branch: every column, links included, is collected in one builder and written to
        // the existing row in a single step.
        if (canUpdate) {
            // overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(UserConfig.class);
            // maxColumnIndex sizes the builder, so it must cover every column index used below.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            // The id is written too; it equals the id the row was found by, so the key stays the
            // same.
            builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
            builder.addInteger(columnInfo.accountCreatedTimeIndex, Long.valueOf(object.realmGet$accountCreatedTime()));
            builder.addString(columnInfo.languageIndex, object.realmGet$language());
            builder.addInteger(columnInfo.tutorStepIndex, Integer.valueOf(object.realmGet$tutorStep()));
            builder.addBoolean(columnInfo.tutorRevertedIndex, Boolean.valueOf(object.realmGet$tutorReverted()));
            builder.addBoolean(columnInfo.startSessionShownIndex, Boolean.valueOf(object.realmGet$startSessionShown()));
            builder.addBoolean(columnInfo.connectedToGoogleFitIndex, Boolean.valueOf(object.realmGet$connectedToGoogleFit()));
            builder.addBoolean(columnInfo.connectToGoogleFitShownIndex, Boolean.valueOf(object.realmGet$connectToGoogleFitShown()));
            builder.addBoolean(columnInfo.gettingStartedNeededIndex, Boolean.valueOf(object.realmGet$gettingStartedNeeded()));
            builder.addBoolean(columnInfo.remindersEnabledIndex, Boolean.valueOf(object.realmGet$remindersEnabled()));

            // Links are resolved before the builder writes, so each link value is already a
            // managed object.
            UsageStat rateTheAppUsageStatObj = object.realmGet$rateTheAppUsageStat();
            if (rateTheAppUsageStatObj == null) {
                builder.addNull(columnInfo.rateTheAppUsageStatIndex);
            } else {
                // An object copied earlier in this run is reused, so one UsageStat shared by both
                // links maps to one row.
                UsageStat cacheRateTheAppUsageStat = (UsageStat) cache.get(rateTheAppUsageStatObj);
                if (cacheRateTheAppUsageStat != null) {
                    builder.addObject(columnInfo.rateTheAppUsageStatIndex, cacheRateTheAppUsageStat);
                } else {
                    // checkIndices makes sure column indices are available before the UsageStat
                    // ColumnInfo is fetched.
                    RealmSchema linkSchema = realm.schema;
                    linkSchema.checkIndices();
                    // Always passes update true for the linked object, so a UsageStat with an
                    // existing key is updated as well.
                    builder.addObject(columnInfo.rateTheAppUsageStatIndex, UsageStatProxy.copyOrUpdate(realm, (UsageStatProxy.ColumnInfo) linkSchema.columnIndices.getColumnInfo(UsageStat.class), rateTheAppUsageStatObj, true, cache, flags));
                }
            }

            UsageStat remindersUsageStatObj = object.realmGet$remindersUsageStat();
            if (remindersUsageStatObj == null) {
                builder.addNull(columnInfo.remindersUsageStatIndex);
            } else {
                UsageStat cacheRemindersUsageStat = (UsageStat) cache.get(remindersUsageStatObj);
                if (cacheRemindersUsageStat != null) {
                    builder.addObject(columnInfo.remindersUsageStatIndex, cacheRemindersUsageStat);
                } else {
                    RealmSchema linkSchema = realm.schema;
                    linkSchema.checkIndices();
                    // Same nested copy as for the other link; both share the cache, so a UsageStat
                    // reached through both links is copied once.
                    builder.addObject(columnInfo.remindersUsageStatIndex, UsageStatProxy.copyOrUpdate(realm, (UsageStatProxy.ColumnInfo) linkSchema.columnIndices.getColumnInfo(UsageStat.class), remindersUsageStatObj, true, cache, flags));
                }
            }

            builder.addInteger(columnInfo.congratScreensHandledIndex, Integer.valueOf(object.realmGet$congratScreensHandled()));
            builder.addString(columnInfo.supportEmailIndex, object.realmGet$supportEmail());
            builder.addString(columnInfo.attributionIdIndex, object.realmGet$attributionId());
            builder.addInteger(columnInfo.attributionIdFetchStatusIndex, Integer.valueOf(object.realmGet$attributionIdFetchStatus()));
            // Writes every collected value into the row that was found by id.
            builder.updateExistingObject();
        } else {
            // Create branch: the cache is consulted again before a new row is made.
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (UserConfig) cachedProxy;
            } else {
                // create a new row; links are set on the managed copy afterwards
                Table table = realm.schema.getTable(UserConfig.class);
                // Scalar columns only; the links are set afterwards through the managed copy's
                // setters.
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                builder.addInteger(columnInfo.idIndex, Integer.valueOf(object.realmGet$id()));
                builder.addInteger(columnInfo.accountCreatedTimeIndex, Long.valueOf(object.realmGet$accountCreatedTime()));
                builder.addString(columnInfo.languageIndex, object.realmGet$language());
                builder.addInteger(columnInfo.tutorStepIndex, Integer.valueOf(object.realmGet$tutorStep()));
                builder.addBoolean(columnInfo.tutorRevertedIndex, Boolean.valueOf(object.realmGet$tutorReverted()));
                builder.addBoolean(columnInfo.startSessionShownIndex, Boolean.valueOf(object.realmGet$startSessionShown()));
                builder.addBoolean(columnInfo.connectedToGoogleFitIndex, Boolean.valueOf(object.realmGet$connectedToGoogleFit()));
                builder.addBoolean(columnInfo.connectToGoogleFitShownIndex, Boolean.valueOf(object.realmGet$connectToGoogleFitShown()));
                builder.addBoolean(columnInfo.gettingStartedNeededIndex, Boolean.valueOf(object.realmGet$gettingStartedNeeded()));
                builder.addBoolean(columnInfo.remindersEnabledIndex, Boolean.valueOf(object.realmGet$remindersEnabled()));
                builder.addInteger(columnInfo.congratScreensHandledIndex, Integer.valueOf(object.realmGet$congratScreensHandled()));
                builder.addString(columnInfo.supportEmailIndex, object.realmGet$supportEmail());
                builder.addString(columnInfo.attributionIdIndex, object.realmGet$attributionId());
                builder.addInteger(columnInfo.attributionIdFetchStatusIndex, Integer.valueOf(object.realmGet$attributionIdFetchStatus()));
                // Creates the row with every scalar value; when update is false and a row with
                // this id already exists, Realm rejects the duplicate primary key.
                UncheckedRow row = builder.createNewObject();

                // The context has to be refilled, because the proxy constructor binds from it.
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                // Column indices are taken from the realm's schema here, not from the columnInfo
                // argument.
                io.realm.internal.ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(UserConfig.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                // Default values are not accepted, so nothing set during construction overwrites
                // the columns the builder just wrote.
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                // New proxy bound to the row just created.
                UserConfigRealmProxy managedCopy = new UserConfigRealmProxy();
                // Clears the context so no later proxy on this thread binds to this row.
                newObjectContext.clear();
                // The cache entry is made before the links are copied, so a link cycle that leads
                // back to this object returns managedCopy instead of creating a second row.
                cache.put(object, managedCopy);

                // Links are set through the proxy setters; by now the copy is out of construction,
                // so the non-construction setter path runs.
                UsageStat rateTheAppUsageStatObj = object.realmGet$rateTheAppUsageStat();
                if (rateTheAppUsageStatObj == null) {
                    // A null source link leaves the new row's link empty.
                    managedCopy.realmSet$rateTheAppUsageStat(null);
                } else {
                    UsageStat cacheRateTheAppUsageStat = (UsageStat) cache.get(rateTheAppUsageStatObj);
                    if (cacheRateTheAppUsageStat != null) {
                        managedCopy.realmSet$rateTheAppUsageStat(cacheRateTheAppUsageStat);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkIndices();
                        // Passes the caller's update flag through, so without update a new
                        // UsageStat row is always attempted.
                        managedCopy.realmSet$rateTheAppUsageStat(UsageStatProxy.copyOrUpdate(realm, (UsageStatProxy.ColumnInfo) linkSchema.columnIndices.getColumnInfo(UsageStat.class), rateTheAppUsageStatObj, update, cache, flags));
                    }
                }

                UsageStat remindersUsageStatObj = object.realmGet$remindersUsageStat();
                if (remindersUsageStatObj == null) {
                    managedCopy.realmSet$remindersUsageStat(null);
                } else {
                    UsageStat cacheRemindersUsageStat = (UsageStat) cache.get(remindersUsageStatObj);
                    if (cacheRemindersUsageStat != null) {
                        managedCopy.realmSet$remindersUsageStat(cacheRemindersUsageStat);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkIndices();
                        // The nested copy returns a managed object, which the setter's
                        // non-construction path needs.
                        managedCopy.realmSet$remindersUsageStat(UsageStatProxy.copyOrUpdate(realm, (UsageStatProxy.ColumnInfo) linkSchema.columnIndices.getColumnInfo(UsageStat.class), remindersUsageStatObj, update, cache, flags));
                    }
                }
                // realmObject is non-null on every path that reaches the return below.
                realmObject = managedCopy;
            }
        }
        // Either the proxy bound to the updated row or the newly created managed copy.
        return realmObject;
    }

    /**
     * Writes object's fields directly to the native table without building proxies and returns the
     * row index used. The cache maps source objects to row indices and is shared with the
     * UsageStat inserts.
     */
    public static long insertOrUpdate(Realm realm, UserConfig object, Map<RealmModel, Long> cache) {
        // A managed object of the same realm file is already stored, so its row index is returned
        // and no column is written.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            // This early return does not add the object to the cache, unlike the matching branch
            // in insertOrUpdateAll.
            return ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex();
        }
        // The native table pointer is fetched once and reused for every column write below.
        Table table = realm.schema.getTable(UserConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        // The cast expects the schema to hold this class's ColumnInfo for UserConfig.
        ColumnInfo columnInfo = (ColumnInfo) schema.columnIndices.getColumnInfo(UserConfig.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // The id is an int boxed here, so the lookup by id runs for every object that reaches this
        // point.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
        }
        // No row with this id exists, so a new one is created with the id already set; any other
        // row found is overwritten column by column.
        if (rowIndex == -1L) {
            // createRowWithPrimaryKey returns the index of the new row, which every write below
            // uses.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
        }
        // The row index is cached before the links are written, so a link path leading back to
        // this object reuses this row instead of inserting again. The same cache is handed to
        // UsageStatProxy.insertOrUpdate.
        cache.put(object, rowIndex);
        // The trailing false marks these as explicit writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.accountCreatedTimeIndex, rowIndex, object.realmGet$accountCreatedTime(), false);
        String realmGet$language = object.realmGet$language();
        // Null strings are written as column nulls so a previous value in an updated row is
        // cleared.
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tutorStepIndex, rowIndex, object.realmGet$tutorStep(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tutorRevertedIndex, rowIndex, object.realmGet$tutorReverted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.startSessionShownIndex, rowIndex, object.realmGet$startSessionShown(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.connectedToGoogleFitIndex, rowIndex, object.realmGet$connectedToGoogleFit(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.connectToGoogleFitShownIndex, rowIndex, object.realmGet$connectToGoogleFitShown(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gettingStartedNeededIndex, rowIndex, object.realmGet$gettingStartedNeeded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.remindersEnabledIndex, rowIndex, object.realmGet$remindersEnabled(), false);

        UsageStat rateTheAppUsageStatObj = object.realmGet$rateTheAppUsageStat();
        Long cacheLong$rateTheAppUsageStat;
        // For a non-null link, the row index is taken from the cache if the UsageStat was written
        // earlier in this run; otherwise it is inserted now.
        if (rateTheAppUsageStatObj != null) {
            cacheLong$rateTheAppUsageStat = cache.get(rateTheAppUsageStatObj);
            if (cacheLong$rateTheAppUsageStat == null) {
                // The nested insert records the UsageStat's row index in the shared cache, so a
                // second link to the same object reuses it.
                cacheLong$rateTheAppUsageStat = UsageStatProxy.insert(realm, rateTheAppUsageStatObj, cache);
            }
            // Stores the UsageStat row index in the link column of this row.
            Table.nativeSetLink(tableNativePtr, columnInfo.rateTheAppUsageStatIndex, rowIndex, cacheLong$rateTheAppUsageStat, false);
        } else {
            // A null link is cleared explicitly, so an existing row's old link does not survive
            // the update.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rateTheAppUsageStatIndex, rowIndex);
        }

        UsageStat remindersUsageStatObj = object.realmGet$remindersUsageStat();
        Long cacheLong$remindersUsageStat;
        if (remindersUsageStatObj != null) {
            cacheLong$remindersUsageStat = cache.get(remindersUsageStatObj);
            if (cacheLong$remindersUsageStat == null) {
                cacheLong$remindersUsageStat = UsageStatProxy.insert(realm, remindersUsageStatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.remindersUsageStatIndex, rowIndex, cacheLong$remindersUsageStat, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.remindersUsageStatIndex, rowIndex);
        }

        // The remaining scalar columns are written in the same way, with explicit values.
        Table.nativeSetLong(tableNativePtr, columnInfo.congratScreensHandledIndex, rowIndex, object.realmGet$congratScreensHandled(), false);
        String realmGet$supportEmail = object.realmGet$supportEmail();
        if (realmGet$supportEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportEmailIndex, rowIndex, realmGet$supportEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportEmailIndex, rowIndex, false);
        }
        String realmGet$attributionId = object.realmGet$attributionId();
        if (realmGet$attributionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attributionIdIndex, rowIndex, realmGet$attributionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attributionIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.attributionIdFetchStatusIndex, rowIndex, object.realmGet$attributionIdFetchStatus(), false);
        // The row index is returned whether the row was found by id or newly created.
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate logic over a batch, resolving the table, pointer and column indices
     * once for all objects. Objects already present in the cache are skipped, so an object
     * repeated in the iterator, or already written through a link, is written once.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(UserConfig.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        // The schema indices are checked once before the loop, not once per object.
        schema.checkIndices();
        ColumnInfo columnInfo = (ColumnInfo) schema.columnIndices.getColumnInfo(UserConfig.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        UserProfileInterface object = null;
        // An empty iterator leaves the table unchanged.
        while (objects.hasNext()) {
            // Every element is cast to UserConfig, so an iterator holding another model type
            // throws ClassCastException.
            object = (UserConfig) objects.next();
            // A cached object was handled earlier in this run; skipping it keeps the first write.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm file are not rewritten; their own row index is
            // recorded so later links to them resolve.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().realm != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                ((Map) cache).put(object, ((RealmObjectProxy)object).realmGet$proxyState().row.getIndex());
                // Moves on to the next element without writing any column.
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
            }
            // As in insertOrUpdate, a missing id creates a row and an existing id overwrites it.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
            }
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.accountCreatedTimeIndex, rowIndex, object.realmGet$accountCreatedTime(), false);
            String realmGet$language = object.realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.tutorStepIndex, rowIndex, object.realmGet$tutorStep(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.tutorRevertedIndex, rowIndex, object.realmGet$tutorReverted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.startSessionShownIndex, rowIndex, object.realmGet$startSessionShown(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.connectedToGoogleFitIndex, rowIndex, object.realmGet$connectedToGoogleFit(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.connectToGoogleFitShownIndex, rowIndex, object.realmGet$connectToGoogleFitShown(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.gettingStartedNeededIndex, rowIndex, object.realmGet$gettingStartedNeeded(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindersEnabledIndex, rowIndex, object.realmGet$remindersEnabled(), false);

            // Links use the shared cache first and insert the UsageStat only when it is absent.
            UsageStat rateTheAppUsageStatObj = object.realmGet$rateTheAppUsageStat();
            Long cacheLong$rateTheAppUsageStat;
            if (rateTheAppUsageStatObj != null) {
                cacheLong$rateTheAppUsageStat = cache.get(rateTheAppUsageStatObj);
                if (cacheLong$rateTheAppUsageStat == null) {
                    cacheLong$rateTheAppUsageStat = UsageStatProxy.insert(realm, rateTheAppUsageStatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.rateTheAppUsageStatIndex, rowIndex, cacheLong$rateTheAppUsageStat, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.rateTheAppUsageStatIndex, rowIndex);
            }

            UsageStat remindersUsageStatObj = object.realmGet$remindersUsageStat();
            Long cacheLong$remindersUsageStat;
            if (remindersUsageStatObj != null) {
                cacheLong$remindersUsageStat = cache.get(remindersUsageStatObj);
                if (cacheLong$remindersUsageStat == null) {
                    cacheLong$remindersUsageStat = UsageStatProxy.insert(realm, remindersUsageStatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.remindersUsageStatIndex, rowIndex, cacheLong$remindersUsageStat, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.remindersUsageStatIndex, rowIndex);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.congratScreensHandledIndex, rowIndex, object.realmGet$congratScreensHandled(), false);
            String realmGet$supportEmail = object.realmGet$supportEmail();
            if (realmGet$supportEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supportEmailIndex, rowIndex, realmGet$supportEmail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supportEmailIndex, rowIndex, false);
            }
            String realmGet$attributionId = object.realmGet$attributionId();
            if (realmGet$attributionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attributionIdIndex, rowIndex, realmGet$attributionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attributionIdIndex, rowIndex, false);
            }
            // The loop repeats insertOrUpdate's column writes and keeps no return value per
            // object.
            Table.nativeSetLong(tableNativePtr, columnInfo.attributionIdFetchStatusIndex, rowIndex, object.realmGet$attributionIdFetchStatus(), false);
        }
    }

    /**
     * Produces an unmanaged UserConfig whose links are copied down to maxDepth. The cache, keyed
     * by managed object, keeps one detached copy per source object and the smallest depth at which
     * it was filled.
     */
    public static UserConfig createDetachedCopy(UserConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit the result is null, so links below maxDepth come out empty; with
        // maxDepth 0, for example, both UsageStat links are requested at depth 1 and become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache lets a cycle or a shared link reuse one detached object instead of recursing
        // forever.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already filled at this depth or a shallower one, so its links reach at least as deep
            // as this call would reach.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserConfig) cachedObject.object;
            }
            // Reached now at a shallower depth than before, so the same object is filled again and
            // its links can go one level deeper. For example, first seen at depth 2 with maxDepth
            // 2 it got null links; seen again at depth 1, its links are copied at depth 2.
            unmanagedObject = (UserConfig) cachedObject.object;
            // Records the new, smaller depth so later visits at that depth or deeper return early.
            cachedObject.minDepth = currentDepth;
        }
        // Each field is read from the managed source and set on the plain UserConfig, which has no
        // realm behind it.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$accountCreatedTime(realmObject.realmGet$accountCreatedTime());
        unmanagedObject.realmSet$language(realmObject.realmGet$language());
        unmanagedObject.realmSet$tutorStep(realmObject.realmGet$tutorStep());
        unmanagedObject.realmSet$tutorReverted(realmObject.realmGet$tutorReverted());
        unmanagedObject.realmSet$startSessionShown(realmObject.realmGet$startSessionShown());
        unmanagedObject.realmSet$connectedToGoogleFit(realmObject.realmGet$connectedToGoogleFit());
        unmanagedObject.realmSet$connectToGoogleFitShown(realmObject.realmGet$connectToGoogleFitShown());
        unmanagedObject.realmSet$gettingStartedNeeded(realmObject.realmGet$gettingStartedNeeded());
        unmanagedObject.realmSet$remindersEnabled(realmObject.realmGet$remindersEnabled());

        // Deep copy of rateTheAppUsageStat
        unmanagedObject.realmSet$rateTheAppUsageStat(UsageStatProxy.createDetachedCopy(realmObject.realmGet$rateTheAppUsageStat(), currentDepth + 1, maxDepth, cache));

        // Deep copy of remindersUsageStat
        unmanagedObject.realmSet$remindersUsageStat(UsageStatProxy.createDetachedCopy(realmObject.realmGet$remindersUsageStat(), currentDepth + 1, maxDepth, cache));
        // The link copies above receive currentDepth + 1, while the scalar fields are copied at
        // every depth.
        unmanagedObject.realmSet$congratScreensHandled(realmObject.realmGet$congratScreensHandled());
        unmanagedObject.realmSet$supportEmail(realmObject.realmGet$supportEmail());
        unmanagedObject.realmSet$attributionId(realmObject.realmGet$attributionId());
        unmanagedObject.realmSet$attributionIdFetchStatus(realmObject.realmGet$attributionIdFetchStatus());
        // On a repeated visit from a shallower depth, this is the same instance as the one
        // returned before, now refilled.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object yields a fixed text instead of failing in the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces a line such as UserConfig = proxy[{id:1},{accountCreatedTime:0},...], with each
        // field in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("UserConfig = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountCreatedTime:");
        stringBuilder.append(realmGet$accountCreatedTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorStep:");
        stringBuilder.append(realmGet$tutorStep());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorReverted:");
        stringBuilder.append(realmGet$tutorReverted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startSessionShown:");
        stringBuilder.append(realmGet$startSessionShown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{connectedToGoogleFit:");
        stringBuilder.append(realmGet$connectedToGoogleFit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{connectToGoogleFitShown:");
        stringBuilder.append(realmGet$connectToGoogleFitShown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gettingStartedNeeded:");
        stringBuilder.append(realmGet$gettingStartedNeeded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindersEnabled:");
        stringBuilder.append(realmGet$remindersEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rateTheAppUsageStat:");
        // Links are printed only as the class name or null, not expanded, which keeps the output
        // flat even with link cycles.
        stringBuilder.append(realmGet$rateTheAppUsageStat() != null ? "UsageStat" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindersUsageStat:");
        stringBuilder.append(realmGet$remindersUsageStat() != null ? "UsageStat" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{congratScreensHandled:");
        stringBuilder.append(realmGet$congratScreensHandled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportEmail:");
        stringBuilder.append(realmGet$supportEmail() != null ? realmGet$supportEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attributionId:");
        stringBuilder.append(realmGet$attributionId() != null ? realmGet$attributionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attributionIdFetchStatus:");
        stringBuilder.append(realmGet$attributionIdFetchStatus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so a plain UserConfig never equals a proxy, even with
        // the same id.
        if (o == null || UserConfigRealmProxy.class != o.getClass()) return false;

        UserConfigRealmProxy aUserConfig = (UserConfigRealmProxy)o;

        // Identity is realm file, table and row; field values are never compared.
        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aUserConfig.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Table names are compared so that rows with the same index in different tables stay
        // distinct.
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aUserConfig.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same row in the same table of the same file means equal, so two proxies from
        // separate getter calls for one row are equal.
        if (proxyState.row.getIndex() != aUserConfig.proxyState.row.getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Combines the same three parts that equals compares, so equal proxies have equal hash
        // codes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the long row index into the low 32; for row index 5 this adds
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Column indices of UserConfig in the opened realm, looked up by property name and not assumed
     * from the order of the expected schema. copy must copy every field here,
     * maxColumnIndex included, or the target keeps stale indices.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Each field is the column index that addColumnDetails returned for the property of the
         * same name.
         */
        public long idIndex;
        public long accountCreatedTimeIndex;
        public long languageIndex;
        public long tutorStepIndex;
        public long tutorRevertedIndex;
        public long startSessionShownIndex;
        public long connectedToGoogleFitIndex;
        public long connectToGoogleFitShownIndex;
        public long gettingStartedNeededIndex;
        public long remindersEnabledIndex;
        public long rateTheAppUsageStatIndex;
        public long remindersUsageStatIndex;
        public long congratScreensHandledIndex;
        public long supportEmailIndex;
        public long attributionIdIndex;
        public long attributionIdFetchStatusIndex;
        /**
         * The largest column index in the table; OsObjectBuilder uses it to size its buffer in
         * copyOrUpdate.
         */
        public long maxColumnIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 16 persisted properties of UserConfig.
            super(16, true);
            // The object schema is looked up by class name, which must match the name used in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserConfig");
            // addColumnDetails returns the table's index for the named column; here the field name
            // and the column name are the same string.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.accountCreatedTimeIndex = addColumnDetails("accountCreatedTime", "accountCreatedTime", objectSchemaInfo);
            this.languageIndex = addColumnDetails("language", "language", objectSchemaInfo);
            this.tutorStepIndex = addColumnDetails("tutorStep", "tutorStep", objectSchemaInfo);
            this.tutorRevertedIndex = addColumnDetails("tutorReverted", "tutorReverted", objectSchemaInfo);
            this.startSessionShownIndex = addColumnDetails("startSessionShown", "startSessionShown", objectSchemaInfo);
            this.connectedToGoogleFitIndex = addColumnDetails("connectedToGoogleFit", "connectedToGoogleFit", objectSchemaInfo);
            this.connectToGoogleFitShownIndex = addColumnDetails("connectToGoogleFitShown", "connectToGoogleFitShown", objectSchemaInfo);
            this.gettingStartedNeededIndex = addColumnDetails("gettingStartedNeeded", "gettingStartedNeeded", objectSchemaInfo);
            this.remindersEnabledIndex = addColumnDetails("remindersEnabled", "remindersEnabled", objectSchemaInfo);
            this.rateTheAppUsageStatIndex = addColumnDetails("rateTheAppUsageStat", "rateTheAppUsageStat", objectSchemaInfo);
            this.remindersUsageStatIndex = addColumnDetails("remindersUsageStat", "remindersUsageStat", objectSchemaInfo);
            this.congratScreensHandledIndex = addColumnDetails("congratScreensHandled", "congratScreensHandled", objectSchemaInfo);
            this.supportEmailIndex = addColumnDetails("supportEmail", "supportEmail", objectSchemaInfo);
            this.attributionIdIndex = addColumnDetails("attributionId", "attributionId", objectSchemaInfo);
            this.attributionIdFetchStatusIndex = addColumnDetails("attributionIdFetchStatus", "attributionIdFetchStatus", objectSchemaInfo);
            // Read from the schema itself rather than computed from the indices above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index from one ColumnInfo into another, so the destination sees the same
         * column positions as the source.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Both arguments must be this class's ColumnInfo; another model's column info throws
            // ClassCastException.
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            // The field copies that follow are plain assignments with no checks, so every field
            // has to be listed to keep the destination complete.
            dst.idIndex = src.idIndex;
            dst.accountCreatedTimeIndex = src.accountCreatedTimeIndex;
            dst.languageIndex = src.languageIndex;
            dst.tutorStepIndex = src.tutorStepIndex;
            dst.tutorRevertedIndex = src.tutorRevertedIndex;
            dst.startSessionShownIndex = src.startSessionShownIndex;
            dst.connectedToGoogleFitIndex = src.connectedToGoogleFitIndex;
            dst.connectToGoogleFitShownIndex = src.connectToGoogleFitShownIndex;
            dst.gettingStartedNeededIndex = src.gettingStartedNeededIndex;
            dst.remindersEnabledIndex = src.remindersEnabledIndex;
            dst.rateTheAppUsageStatIndex = src.rateTheAppUsageStatIndex;
            dst.remindersUsageStatIndex = src.remindersUsageStatIndex;
            dst.congratScreensHandledIndex = src.congratScreensHandledIndex;
            dst.supportEmailIndex = src.supportEmailIndex;
            dst.attributionIdIndex = src.attributionIdIndex;
            dst.attributionIdFetchStatusIndex = src.attributionIdFetchStatusIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}

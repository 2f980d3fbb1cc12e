/*
 * Maps the Config model onto a Realm table row with a primary key on language, two nullable string
 * columns for JSON payloads, and object links to TipsConfig and HtmlConfig. A managed instance
 * reads and writes through a ProxyState that pairs a realm with a row; realm$injectObjectContext
 * fills it from the thread-local object context, so callers set that context before constructing
 * the proxy and clear it afterwards. The static copyOrUpdate, insertOrUpdate and insertOrUpdateAll
 * methods move objects into the realm, locating rows by language and passing the two linked
 * objects on to their own copy or insert methods, while createDetachedCopy builds unmanaged
 * copies. Identity in equals and hashCode comes from the realm path, table name and row index, not
 * from field values.
 */
package app.chronicle;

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

import com.ralvenix.puremind.android.dal.content.Config;
import com.ralvenix.puremind.android.dal.content.HtmlConfig;
import com.ralvenix.puremind.android.dal.tips.TipsConfig;

import c.c.Ha;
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
 * Every setter branches on proxyState.underConstruction: while a managed proxy is being built, a
 * write is kept only when the context accepts default values, and after construction it goes
 * straight to the row.
 */
public class ConfigRealmProxy extends Config
        implements RealmObjectProxy, ConfigRealmProxyInterface {

    /**
     * Holds the column indices of the Config table as resolved from the live schema, so accessors
     * find a column through a stored long rather than by name on each call.
     */
    public static final class ConfigColumnInfo extends ColumnInfo {
        public long languageIndex;
        public long contentConfigJsonIndex;
        public long adsConfigJsonIndex;
        public long tipsConfigIndex;
        public long htmlConfigIndex;
        /**
         * Passed to OsObjectBuilder in copyOrUpdate as the column bound when building a row.
         */
        public long maxColumnIndex;

        public ConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of five must stay equal to the five addColumnDetails calls below and to
            // the property count given to the schema builder.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Config");
            this.languageIndex = addColumnDetails("language", "language", objectSchemaInfo);
            this.contentConfigJsonIndex = addColumnDetails("contentConfigJson", "contentConfigJson", objectSchemaInfo);
            this.adsConfigJsonIndex = addColumnDetails("adsConfigJson", "adsConfigJson", objectSchemaInfo);
            this.tipsConfigIndex = addColumnDetails("tipsConfig", "tipsConfig", objectSchemaInfo);
            this.htmlConfigIndex = addColumnDetails("htmlConfig", "htmlConfig", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index field so an existing instance can be refreshed in place; a new index
         * field has to be added here as well, or the destination keeps its old value.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConfigColumnInfo src = (ConfigColumnInfo) rawSrc;
            final ConfigColumnInfo dst = (ConfigColumnInfo) rawDst;
            dst.languageIndex = src.languageIndex;
            dst.contentConfigJsonIndex = src.contentConfigJsonIndex;
            dst.adsConfigJsonIndex = src.adsConfigJsonIndex;
            dst.tipsConfigIndex = src.tipsConfigIndex;
            dst.htmlConfigIndex = src.htmlConfigIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads; it describes the Config object schema, with its persisted
     * properties, their types and which one is the primary key.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Five persisted properties and no computed properties, matching the calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Config", 5, 0);
        // In the Realm builder the three flags mean primary key, indexed and required, so language
        // is the indexed primary key and may still hold null.
        builder.addPersistedProperty("language", RealmFieldType.STRING, true, true, false);
        // Neither primary key, indexed nor required, so both JSON columns accept null.
        builder.addPersistedProperty("contentConfigJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adsConfigJson", RealmFieldType.STRING, false, false, false);
        // Link columns store a reference to a row of the named target table; a null link means no
        // object.
        builder.addPersistedLinkProperty("tipsConfig", RealmFieldType.OBJECT, "TipsConfig");
        builder.addPersistedLinkProperty("htmlConfig", RealmFieldType.OBJECT, "HtmlConfig");
        schemaInfo = builder.build();
    }

    /**
     * Set only by realm$injectObjectContext; a plain unmanaged Config never has one.
     */
    public ConfigColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method's early return relies on
     * this.
     */
    public ProxyState<Config> proxyState;

    public ConfigRealmProxy() {
        // Marks construction as finished, so from here on setters write directly to the row; this
        // relies on proxyState having been set by realm$injectObjectContext before this body runs.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and default-value settings from the thread-local context
     * that copyOrUpdate fills just before calling the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call must not replace the state, since a proxy stays bound to the one row it
        // was built for.
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so it only holds what this thread stored right before
        // constructing the proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ConfigColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Config>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$language() {
        // Validates the realm instance before touching the row; the same check comes before every
        // read, and before every write after construction.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.languageIndex);
    }

    @Override
    public String realmGet$contentConfigJson() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.contentConfigJsonIndex);
    }

    @Override
    public String realmGet$adsConfigJson() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.adsConfigJsonIndex);
    }

    @Override
    public TipsConfig realmGet$tipsConfig() {
        proxyState.realm.checkIfValid();
        // A null link gives null rather than a proxy, so callers must handle a Config with no
        // TipsConfig.
        if (proxyState.row.isNullLink(columnInfo.tipsConfigIndex)) {
            return null;
        }
        // Resolves the linked row index into a TipsConfig object of the same realm, with no
        // excluded fields.
        return proxyState.realm.get(TipsConfig.class, proxyState.row.getLink(columnInfo.tipsConfigIndex), false, Collections.<String>emptyList());
    }

    @Override
    public HtmlConfig realmGet$htmlConfig() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.htmlConfigIndex)) {
            return null;
        }
        // Same lookup as for tipsConfig, but against the HtmlConfig table.
        return proxyState.realm.get(HtmlConfig.class, proxyState.row.getLink(columnInfo.htmlConfigIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$language(String value) {
        // During construction the key has already been written into the row by the copy methods,
        // so a value passed by a default initializer is dropped.
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction every call fails, even with an unchanged value, because a primary key
        // cannot change once the row exists.
        proxyState.realm.checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'language' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$contentConfigJson(String value) {
        // Outside construction the value goes straight to the row, with null stored as a null
        // cell.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.contentConfigJsonIndex);
                return;
            }
            proxyState.row.setString(columnInfo.contentConfigJsonIndex, value);
            return;
        }

        // During construction a value is stored only when the context accepts defaults;
        // copyOrUpdate sets acceptDefaultValue to false, so its proxies ignore values assigned
        // while a Config is constructed.
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                // The trailing true marks the write as a default value rather than an ordinary
                // one.
                row.getTable().setNull(columnInfo.contentConfigJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentConfigJsonIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$adsConfigJson(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.adsConfigJsonIndex);
                return;
            }
            proxyState.row.setString(columnInfo.adsConfigJsonIndex, value);
            return;
        }

        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.adsConfigJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adsConfigJsonIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public void realmSet$tipsConfig(TipsConfig value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.tipsConfigIndex);
                return;
            }
            // Before its row index is taken, checkValidObject rejects a value that is not a valid
            // managed object of this same realm, so an unmanaged TipsConfig cannot be linked on
            // this path.
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.tipsConfigIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            return;
        }

        if (proxyState.acceptDefaultValue) {
            // A field listed in excludeFields keeps whatever the row already holds.
            if (proxyState.excludeFields.contains("tipsConfig")) {
                return;
            }
            // An unmanaged default value is first copied into the realm so the link has a real row
            // to point at; this requires proxyState.realm to be a Realm, as the cast assumes.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.realm).copyToRealm(value, new ImportFlag[0]);
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.tipsConfigIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The link is stored as a default value, like the string columns on this path.
            row.getTable().setLink(columnInfo.tipsConfigIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
        }
    }

    /**
     * Follows realmSet$tipsConfig for the htmlConfig link, with the same construction rules and
     * the same exclusion check.
     */
    @Override
    public void realmSet$htmlConfig(HtmlConfig value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.htmlConfigIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.htmlConfigIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
            return;
        }

        if (proxyState.acceptDefaultValue) {
            if (proxyState.excludeFields.contains("htmlConfig")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.realm).copyToRealm(value, new ImportFlag[0]);
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.htmlConfigIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.htmlConfigIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
        }
    }

    /**
     * Resolves column indices from the given schema information; the other static methods receive
     * or look up an instance of this as their columnInfo.
     */
    public static ConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfigColumnInfo(schemaInfo);
    }

    /**
     * Copies the given object into the realm, updating an existing row with the same
     * primary key when {@code update} is set.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Config copyOrUpdate(Realm realm, ConfigColumnInfo columnInfo, Config object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already a proxy may need no copy at all if it is bound to the same
        // realm file.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Managed objects belong to the thread that opened their realm, so a source from
                // another thread is rejected before any row is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the same realm file, so the object is already
                // stored and is returned unchanged, with no update applied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this pass; a hit returns that
        // proxy, so a Config reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Config) cachedRealmObject;
        }
        Config realmObject;
        boolean canUpdate;
        if (update) {
            // Update mode first looks for an existing row by primary key: if a row with language
            // "en" exists, an object with language "en" rewrites it, while one with "fr" finds
            // nothing and gets a new row.
            Table table = realm.schema.getTable(Config.class);
            long pkColumnIndex = columnInfo.languageIndex;
            String primaryKeyValue = object.realmGet$language();
            long rowIndex;
            // A null language is a legal key here, so it is looked up with the null-specific
            // search.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row has that key, which sends the call down the create path even though
            // an update was requested.
            if (rowIndex == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                // The proxy constructor reads this thread-local context, so it is filled right
                // before new ConfigRealmProxy() and cleared in finally so a stale row cannot reach
                // a later construction.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // With defaults refused, values set while constructing the proxy are not
                    // written over the row that was found.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new ConfigRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                // canUpdate ends up true only when an update was requested and a matching row was
                // found.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(Config.class);
            // Rewrites every column of the found row in one builder pass; the string columns take
            // the source values as they are, nulls included.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addString(columnInfo.languageIndex, object.realmGet$language());
            builder.addString(columnInfo.contentConfigJsonIndex, object.realmGet$contentConfigJson());
            builder.addString(columnInfo.adsConfigJsonIndex, object.realmGet$adsConfigJson());
            TipsConfig tipsConfigObj = object.realmGet$tipsConfig();
            // A null source link clears the link in the existing row.
            if (tipsConfigObj == null) {
                builder.addNull(columnInfo.tipsConfigIndex);
            } else {
                // A linked TipsConfig already copied in this pass is reused, so shared links point
                // at one row.
                TipsConfig cacheTipsConfig = (TipsConfig) cache.get(tipsConfigObj);
                if (cacheTipsConfig != null) {
                    builder.addObject(columnInfo.tipsConfigIndex, cacheTipsConfig);
                } else {
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    // An uncached TipsConfig goes to Ha.copyOrUpdate with update forced to true
                    // and the same cache and flags; the object it returns becomes the link target.
                    builder.addObject(columnInfo.tipsConfigIndex, Ha.copyOrUpdate(realm, (Ha.TipsConfigColumnInfo) schema.columnIndices.getColumnInfo(TipsConfig.class), tipsConfigObj, true, cache, flags));
                }
            }
            HtmlConfig htmlConfigObj = object.realmGet$htmlConfig();
            if (htmlConfigObj == null) {
                builder.addNull(columnInfo.htmlConfigIndex);
            } else {
                HtmlConfig cacheHtmlConfig = (HtmlConfig) cache.get(htmlConfigObj);
                if (cacheHtmlConfig != null) {
                    builder.addObject(columnInfo.htmlConfigIndex, cacheHtmlConfig);
                } else {
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    builder.addObject(columnInfo.htmlConfigIndex, HtmlConfigProxy.copyOrUpdate(realm, (HtmlConfigProxy.ColumnInfo) schema.columnIndices.getColumnInfo(HtmlConfig.class), htmlConfigObj, true, cache, flags));
                }
            }
            // Applies the collected values to the row with the matching primary key, which
            // realmObject already wraps.
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedNewObject = cache.get(object);
            if (cachedNewObject != null) {
                realmObject = (Config) cachedNewObject;
            } else {
                // Create a new row and wrap it in a managed proxy
                Table table = realm.schema.getTable(Config.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                // The key goes through the builder before the row exists, so the row is created
                // with its primary key in place and realmSet$language has nothing to do during
                // construction.
                builder.addString(columnInfo.languageIndex, object.realmGet$language());
                builder.addString(columnInfo.contentConfigJsonIndex, object.realmGet$contentConfigJson());
                builder.addString(columnInfo.adsConfigJsonIndex, object.realmGet$adsConfigJson());
                // createNewObject inserts the row with the builder's three string values; the link
                // columns are filled afterwards through the proxy setters.
                UncheckedRow row = builder.createNewObject();
                // Same thread-local handshake as in the update path, here with column info fetched
                // from the realm schema rather than the columnInfo argument.
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkIndices();
                ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(Config.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = rowColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                ConfigRealmProxy managedObject = new ConfigRealmProxy();
                realmObject = managedObject;
                // Cleared once the constructor has read it, so later constructions on this thread
                // do not see this row.
                newObjectContext.clear();
                ((Map) cache).put(object, realmObject);
                // The new proxy is already in the cache before its links are copied, so a nested
                // copy handed this cache can find it.
                TipsConfig tipsConfigObj = object.realmGet$tipsConfig();
                if (tipsConfigObj == null) {
                    // Construction has finished here, so these setter calls write straight to the
                    // new row.
                    managedObject.realmSet$tipsConfig(null);
                } else {
                    TipsConfig cacheTipsConfig = (TipsConfig) cache.get(tipsConfigObj);
                    if (cacheTipsConfig != null) {
                        managedObject.realmSet$tipsConfig(cacheTipsConfig);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkIndices();
                        // Nested objects on this path get the caller's update flag, while the
                        // update path always passes true.
                        managedObject.realmSet$tipsConfig(Ha.copyOrUpdate(realm, (Ha.TipsConfigColumnInfo) linkSchema.columnIndices.getColumnInfo(TipsConfig.class), tipsConfigObj, update, cache, flags));
                    }
                }
                HtmlConfig htmlConfigObj = object.realmGet$htmlConfig();
                if (htmlConfigObj == null) {
                    managedObject.realmSet$htmlConfig(null);
                } else {
                    HtmlConfig cacheHtmlConfig = (HtmlConfig) cache.get(htmlConfigObj);
                    if (cacheHtmlConfig != null) {
                        managedObject.realmSet$htmlConfig(cacheHtmlConfig);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkIndices();
                        managedObject.realmSet$htmlConfig(HtmlConfigProxy.copyOrUpdate(realm, (HtmlConfigProxy.ColumnInfo) linkSchema.columnIndices.getColumnInfo(HtmlConfig.class), htmlConfigObj, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes one object through raw table calls without building a proxy and returns its row
     * index; the cache maps each written object to its row index.
     */
    public static long insertOrUpdate(Realm realm, Config object, Map<RealmModel, Long> cache) {
        // An object already stored in this realm file is not rewritten; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Config.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ConfigColumnInfo columnInfo = (ConfigColumnInfo) schema.columnIndices.getColumnInfo(Config.class);
        long pkColumnIndex = columnInfo.languageIndex;
        String primaryKeyValue = ((ConfigRealmProxyInterface) object).realmGet$language();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row holding only the key; every other column is then written
        // below, so the new and existing cases end alike.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the links are written, so a nested insert given this cache can find this
        // row.
        cache.put(object, rowIndex);
        String realmGet$contentConfigJson = ((ConfigRealmProxyInterface) object).realmGet$contentConfigJson();
        if (realmGet$contentConfigJson != null) {
            // The final false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.contentConfigJsonIndex, rowIndex, realmGet$contentConfigJson, false);
        } else {
            // A null field on the source clears the stored value, so an update can erase a column.
            Table.nativeSetNull(tableNativePtr, columnInfo.contentConfigJsonIndex, rowIndex, false);
        }
        String realmGet$adsConfigJson = ((ConfigRealmProxyInterface) object).realmGet$adsConfigJson();
        if (realmGet$adsConfigJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adsConfigJsonIndex, rowIndex, realmGet$adsConfigJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adsConfigJsonIndex, rowIndex, false);
        }
        TipsConfig tipsConfigObj = ((ConfigRealmProxyInterface) object).realmGet$tipsConfig();
        if (tipsConfigObj != null) {
            Long cache_tipsConfig = cache.get(tipsConfigObj);
            // A TipsConfig not yet written in this pass goes to Ha.insert, and the row index it
            // returns becomes the link target.
            if (cache_tipsConfig == null) {
                cache_tipsConfig = Ha.insert(realm, tipsConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tipsConfigIndex, rowIndex, cache_tipsConfig, false);
        } else {
            // A source without a TipsConfig clears any existing link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tipsConfigIndex, rowIndex);
        }
        HtmlConfig htmlConfigObj = ((ConfigRealmProxyInterface) object).realmGet$htmlConfig();
        if (htmlConfigObj != null) {
            Long cache_htmlConfig = cache.get(htmlConfigObj);
            // An HtmlConfig not yet written in this pass goes to HtmlConfigProxy.insert, whose
            // returned row index is linked.
            if (cache_htmlConfig == null) {
                cache_htmlConfig = HtmlConfigProxy.insert(realm, htmlConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.htmlConfigIndex, rowIndex, cache_htmlConfig, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.htmlConfigIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as insertOrUpdate for each element, but resolves the table, native
     * pointer and column info once; every element is cast to Config without a check.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(Config.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ConfigColumnInfo columnInfo = (ConfigColumnInfo) schema.columnIndices.getColumnInfo(Config.class);
        long pkColumnIndex = columnInfo.languageIndex;
        Config object = null;
        while (objects.hasNext()) {
            object = (Config) objects.next();
            // An object already in the cache was written earlier in this pass, so repeats in the
            // iterator, or objects first reached as links, are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                // Objects already stored in this realm are passed to ProxyCache.putRowIndex with
                // their row and skipped, so their row is not rewritten.
                ProxyCache.putRowIndex(((RealmObjectProxy) object).realmGet$proxyState().row, cache, object);
                continue;
            }
            long rowIndex;
            String primaryKeyValue = ((ConfigRealmProxyInterface) object).realmGet$language();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$contentConfigJson = ((ConfigRealmProxyInterface) object).realmGet$contentConfigJson();
            if (realmGet$contentConfigJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentConfigJsonIndex, rowIndex, realmGet$contentConfigJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentConfigJsonIndex, rowIndex, false);
            }
            String realmGet$adsConfigJson = ((ConfigRealmProxyInterface) object).realmGet$adsConfigJson();
            if (realmGet$adsConfigJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adsConfigJsonIndex, rowIndex, realmGet$adsConfigJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.adsConfigJsonIndex, rowIndex, false);
            }
            TipsConfig tipsConfigObj = ((ConfigRealmProxyInterface) object).realmGet$tipsConfig();
            if (tipsConfigObj != null) {
                Long cache_tipsConfig = cache.get(tipsConfigObj);
                if (cache_tipsConfig == null) {
                    cache_tipsConfig = Ha.insert(realm, tipsConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tipsConfigIndex, rowIndex, cache_tipsConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.tipsConfigIndex, rowIndex);
            }
            HtmlConfig htmlConfigObj = ((ConfigRealmProxyInterface) object).realmGet$htmlConfig();
            if (htmlConfigObj != null) {
                Long cache_htmlConfig = cache.get(htmlConfigObj);
                if (cache_htmlConfig == null) {
                    cache_htmlConfig = HtmlConfigProxy.insert(realm, htmlConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.htmlConfigIndex, rowIndex, cache_htmlConfig, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.htmlConfigIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged Config from a managed one, following links down to maxDepth. With
     * currentDepth 0 and maxDepth 0, the three strings are copied, but both nested calls get depth
     * 1, which exceeds 0, so both links come back null.
     */
    public static Config createDetachedCopy(Config realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input or a depth past the limit gives null, which is what ends recursion through
        // links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps each copy made in this pass, together with the smallest depth it was
        // reached at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Config unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Config();
            // A new copy is registered through ProxyCache.putCacheData before its fields and links
            // are filled.
            ProxyCache.putCacheData(currentDepth, unmanagedObject, cache, realmObject);
        } else {
            // A copy made at this depth or a shallower one already has at least as many link
            // levels, so it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Config)cachedObject.object;
            }
            // A copy made deeper had fewer link levels left, so it is refilled from this depth:
            // first reached at depth 2 with maxDepth 2 its links were null, and reached again at
            // depth 0 they are copied two levels down.
            unmanagedObject = (Config) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ConfigRealmProxyInterface) unmanagedObject).realmSet$language(((ConfigRealmProxyInterface) realmObject).realmGet$language());
        ((ConfigRealmProxyInterface) unmanagedObject).realmSet$contentConfigJson(((ConfigRealmProxyInterface) realmObject).realmGet$contentConfigJson());
        ((ConfigRealmProxyInterface) unmanagedObject).realmSet$adsConfigJson(((ConfigRealmProxyInterface) realmObject).realmGet$adsConfigJson());

        ((ConfigRealmProxyInterface) unmanagedObject).realmSet$tipsConfig(Ha.createDetachedCopy(((ConfigRealmProxyInterface) realmObject).realmGet$tipsConfig(), currentDepth + 1, maxDepth, cache));

        ((ConfigRealmProxyInterface) unmanagedObject).realmSet$htmlConfig(HtmlConfigProxy.createDetachedCopy(((ConfigRealmProxyInterface) realmObject).realmGet$htmlConfig(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or one from a closed realm gives a fixed marker instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ProxyCache.newBuilder("Config = proxy[", "{language:");
        ProxyCache.appendAll(stringBuilder, realmGet$language() != null ? realmGet$language() : "null", "}", ",", "{contentConfigJson:");
        ProxyCache.appendAll(stringBuilder, realmGet$contentConfigJson() != null ? realmGet$contentConfigJson() : "null", "}", ",", "{adsConfigJson:");
        ProxyCache.appendAll(stringBuilder, realmGet$adsConfigJson() != null ? realmGet$adsConfigJson() : "null", "}", ",", "{tipsConfig:");
        // Linked objects appear only by type name or "null", so printing never descends into
        // TipsConfig or HtmlConfig contents.
        ProxyCache.appendAll(stringBuilder, realmGet$tipsConfig() != null ? "TipsConfig" : "null", "}", ",", "{htmlConfig:");
        stringBuilder.append(realmGet$htmlConfig() != null ? "HtmlConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on where the row lives, not on field values, so two proxies of the same row
     * give the same hash, as equals requires.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half; with
        // rowIndex 5 the high half is zero, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes are compared exactly, so only another ConfigRealmProxy can be equal, never an
        // unmanaged Config.
        if (o == null || ConfigRealmProxy.class != o.getClass()) return false;

        ConfigRealmProxy aConfig = (ConfigRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aConfig.proxyState.realm.configuration.canonicalPath;
        // A null-safe path comparison: proxies from different realm files never match, even with
        // equal keys.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aConfig.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the realm and table the same, equal row indexes mean both proxies refer to one
        // stored object.
        if (proxyState.row.getIndex() != aConfig.proxyState.row.getIndex()) return false;

        return true;
    }
}

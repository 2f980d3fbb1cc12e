/*
 * Supplies app configuration from two places: a chain of config providers queried by ConfigType,
 * and per-language Config rows stored in Realm that hold raw content and ads JSON. Provider-backed
 * values go through getConfig, which reuses a cached parse while the provider's JSON string is
 * unchanged and otherwise parses it with Gson. The per-language JSON is parsed into locale-keyed
 * timed caches, and the Realm row is only rewritten when the cache accepts the new value. The same
 * Realm access also stores AB test choices and one-time action markers, and the class also
 * requests ads config over the network and builds tip share URLs.
 */
package com.ralvenix.puremind.android.dal

import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmModel
import com.google.gson.Gson
import app.core.context.ConfigProviderImpl
import com.ralvenix.puremind.android.dal.ads.AdsConfig
import com.ralvenix.puremind.android.dal.cache.CheckedCache
import com.ralvenix.puremind.android.dal.cache.LocaleDependentTimedCache
import com.ralvenix.puremind.android.dal.content.Config
import com.ralvenix.puremind.android.dal.content.ContentConfig
import com.ralvenix.puremind.android.dal.content.providers.CompositeConfigProvider
import com.ralvenix.puremind.android.dal.content.providers.ConfigProvider
import com.ralvenix.puremind.android.dal.content.providers.ConfigType
import com.ralvenix.puremind.android.dal.content.providers.DefaultsConfigProvider
import com.ralvenix.puremind.android.dal.content.providers.FirebaseConfigProvider
import com.ralvenix.puremind.android.dal.content.providers.ProxyConfigProvider
import app.fit.RemoteLog
import app.network.AuthApi
import app.network.AuthApiHolder
import app.network.DefaultHelpCenterDataSource
import app.network.GsonFactory
import app.network.HelpCenterUrls

/**
 * Utility DAL class to get configuration data from the server as well as
 * resources from the local storage.
 */
class ConfigRepository(realm: Realm) : BasicRealmRepository(realm) {

    companion object {
        const val COMPLETED_RATIO_THRESHOLD = 0.9f
        const val SHARE_HASHTAG = "#MeditationApp"
        const val TIP_SHARE_TEMPLATE = "%1\$s://%2\$s/v1/apps/com.ralvenix.puremind.android/tips/%3\$s/%4\$s/facebook_sharing_html"

        /**
         * Companion caches are shared by every ConfigRepository instance, so parsed values outlive
         * a single repository.
         */
        val contentConfigCache = LocaleDependentTimedCache<ContentConfig>()
        val adsConfigCache = LocaleDependentTimedCache<AdsConfig>()
        /**
         * These caches are tagged with the exact JSON string each value was parsed from, which is
         * how getConfig detects a change.
         */
        val gettingStartedConfigCache = CheckedCache<GettingStartedConfig>()
        val rtaUsagePointsValuesCache = CheckedCache<UsagePointsValues>()
        val remindersUsagePointsValuesCache = CheckedCache<UsagePointsValues>()
    }

    private val environment = ConfigProviderImpl.config

    private val restApi: AuthApi = AuthApiHolder.authApi
    private val helpApi by lazy { DefaultHelpCenterDataSource.defaultHelpCenter }

    private val gson: Gson by lazy { GsonFactory().createGson() }

    /**
     * Built on first use and ordered proxy, Firebase, defaults; how the three answers are combined
     * is up to CompositeConfigProvider.
     */
    private val configProvider: ConfigProvider by lazy {
        CompositeConfigProvider(
                ProxyConfigProvider {
                    // Only the getting-started type is answered from the stored AB test, read from
                    // Realm at query time; every other type gets null here.
                    if (it == ConfigType.GETTING_STARTED_CONFIG)
                        abTestFor(abTestName(it))?.variant
                    else
                        null
                },
                FirebaseConfigProvider(),
                DefaultsConfigProvider()
        )
    }

    fun preload() {
        configProvider.update()
    }

    fun getAndCommitGettingStartedConfig(): GettingStartedConfig? {
        // The result is recorded as an ABTest under the same name abTestFor later looks up, with
        // an empty string when no JSON was available.
        val config = getConfig(gettingStartedConfigCache, ConfigType.GETTING_STARTED_CONFIG, GettingStartedConfig::class.java)
        saveObject(ABTest(abTestName(ConfigType.GETTING_STARTED_CONFIG), config?.source ?: "", System.currentTimeMillis()))
        return config?.parsed
    }

    fun adsConfig(configVer: String, gaid: String?, lang: String, phoneModel: String?, segment: String?): Observable<String> {
        // A null segment selects the service overload without that parameter, while a null gaid is
        // still sent as an empty string.
        return if (segment != null) {
            restApi.service.adsConfig(restApi.appId(), restApi.platform(), configVer, gaid ?: "", segment, lang, phoneModel)
        } else {
            restApi.service.adsConfig(restApi.appId(), restApi.platform(), configVer, gaid ?: "", lang, phoneModel)
        }
    }

    fun usagePointsValues(type: UsagePointsType): UsagePointsValues? {
        return when (type) {
            // Every type other than RATE_THE_APP falls through to the reminders values.
            UsagePointsType.RATE_THE_APP -> getConfig(rtaUsagePointsValuesCache, ConfigType.RATE_THE_APP_USAGE_POINTS, UsagePointsValues::class.java)?.parsed
            else -> getConfig(remindersUsagePointsValuesCache, ConfigType.REMINDERS_USAGE_POINTS, UsagePointsValues::class.java)?.parsed
        }
    }

    /**
     * When no row exists for the language, a new Config is created and saved through changeObject
     * with that language set.
     */
    private fun ensureConfig(language: String?) = where(Config::class.java).equalTo("language", language).findFirst() as Config?
            ?: Config().apply { changeObject { it.language = language } }

    private fun ensureContentConfigCache(language: String?): ContentConfig {
        // On a cache miss the stored JSON is parsed without catching errors, so a Gson exception
        // reaches the caller.
        return contentConfigCache[language] ?: parseUnchecked(config(language).contentConfigJson, ContentConfig::class.java).apply {
            contentConfigCache.putAndValidate(this, language)
        }
    }

    /**
     * Keeps the raw JSON next to its parse; parsed is null when parsing failed, but source is
     * still set.
     */
    private class Parsed<V>(val parsed: V?, val source: String)

    /**
     * Returns null only when the provider has no JSON. Calling twice with an unchanged string hits
     * the cache the second time; a failed parse is never cached, so it is parsed again on each
     * call.
     */
    private fun <V> getConfig(cache: CheckedCache<V>, type: ConfigType, c: Class<V>): Parsed<V>? {
        val configJson = configProvider[type] ?: return null
        return cache.getIfTagEquals(configJson)?.let { Parsed(it, configJson) } ?: let {
            val parsed = parse(configJson, c)
            if (parsed != null) {
                cache[parsed] = configJson
            }
            return Parsed(parsed, configJson)
        }
    }

    /**
     * Parse failures are logged with the offending JSON and turned into null.
     */
    private fun <T> parse(json: String, c: Class<T>): T? {
        return try {
            gson.fromJson(json, c)
        } catch (e: Exception) {
            RemoteLog.releaseInstance.logWithThrowable("ConfigRepository", "Failed to parse: $json", e)
            null
        }
    }

    private fun <T> parseUnchecked(json: String?, c: Class<T>): T {
        return gson.fromJson(json, c)
    }

    fun helpApi(): HelpCenterUrls {
        return helpApi
    }

    fun completedRatioThreshold() = COMPLETED_RATIO_THRESHOLD

    val shareHashtag: String
        get() = SHARE_HASHTAG

    val appLink: String?
        get() = "https://app.example/meditate/sharing"

    fun contentConfig(language: String?) = ensureContentConfigCache(language)

    /**
     * Tips of all sections are flattened, sections without tips are skipped, and the first tip
     * with a matching identifier wins; the result is null if nothing matches.
     */
    fun tip(language: String?, identifier: Int?) =
            this.config(language).tipsConfig?.tipsSections
                    ?.mapNotNull { it.tips }
                    ?.flatMap { it }
                    ?.firstOrNull { it.identifier == identifier }

    fun tipHtml(language: String?, identifier: Int?) =
            this.config(language).htmlConfig?.content?.firstOrNull { it.id == identifier }

    fun tipShareUrl(locale: String, tipId: Int): String {
        // Placeholders are filled in order scheme, host, locale, tip id; locale and id become the
        // two path segments before the sharing suffix.
        return String.format(TIP_SHARE_TEMPLATE, environment.scheme, environment.host, locale, tipId)
    }

    /**
     * Falls back to a new, unsaved EventsConfig when none is stored.
     */
    fun eventsConfig() = findFirst(EventsConfig::class.java) ?: EventsConfig()

    fun abTestFor(name: String) = where(ABTest::class.java).equalTo("name", name).findFirst()

    fun saveABTest(abTest: ABTest) {
        saveObject(abTest)
    }

    /**
     * An action counts as done once any record with that key exists.
     */
    fun hasOneTimeAction(key: String) =
            where(InvokedOneTimeAction::class.java).equalTo("key", key).findFirst() != null

    fun saveOneTimeAction(key: String) {
        val action = InvokedOneTimeAction(key)
        saveObject(action)
    }

    fun config(language: String?) = ensureConfig(language)

    /**
     * A cache miss parses the stored ads JSON and returns what the cache accepts; the result is
     * null when no JSON is stored.
     */
    fun currentAdsConfig(language: String) = adsConfigCache[language]
            ?: config(language).adsConfigJson?.let {
                adsConfigCache.putAndValidate(gson.fromJson(it, AdsConfig::class.java), language)
            }

    fun parseAndReplaceAdsConfig(language: String?, adsConfigJson: String, version: Long = Long.MIN_VALUE): AdsConfig? {
        val adsConfig = gson.fromJson<AdsConfig>(adsConfigJson, AdsConfig::class.java)
        // putAndValidate may return a value other than the one passed in.
        val validated = adsConfigCache.putAndValidate(adsConfig, language, version)
        // The raw JSON is persisted only when the cache kept the new config (compared with
        // equals), so Realm keeps the JSON of what the cache holds.
        if (validated == adsConfig) {
            config(language).changeObject { it.adsConfigJson = adsConfigJson }
        }
        return validated
    }

    fun saveContentConfig(config: Config, language: String?, contentConfig: ContentConfig, contentConfigJson: String) {
        // The cache is updated before the Realm row and its validated result is not checked here.
        contentConfigCache.putAndValidate(contentConfig, language)
        config.changeObject { it.contentConfigJson = contentConfigJson }
    }

    /**
     * AB tests are named by the enum constant, for example "GETTING_STARTED_CONFIG".
     */
    internal fun abTestName(type: ConfigType): String = type.name

    /**
     * Changes this object and saves it in one transaction, as changeObject(obj, changer) does.
     */
    @JvmName("changeReceiver")
    private fun <T : RealmModel> T.changeObject(changer: (T) -> Unit) = changeObject(this, changer)
}

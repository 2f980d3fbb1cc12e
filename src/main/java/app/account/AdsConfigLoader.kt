package app.account

import app.billing.flow.PriceStore
import app.core.context.AdsConfigHolder
import app.ui.ContentLoader
import c.b.Observable
import c.b.b.b_2
import com.ralvenix.puremind.android.dal.Repository
import com.ralvenix.puremind.android.dal.ads.AdsConfig
import kotlin.jvm.internal.Ref

internal class AdsConfigLoader(private val repository: Repository) {
    companion object {
        private const val InternalVersion = "1.0"
        var subscription: b_2? = null
    }

    private val adsConfigFetcher = ContentLoader()
    private val billing = SubscriptionManager(repository)

    private fun normalizeLanguage(language: String): String {
        return language.replace("zh", "zh-hans")
    }

    fun getAdsConfig(): AdsConfig? {
        // With no language set there is no config, and nothing is loaded.
        val language = repository.user().config().language ?: return null
        // A stored config is reused. Only on a miss is it loaded, parsed, stored and published.
        return repository.config().currentAdsConfig(language) ?: run {
            val content = adsConfigFetcher.loadAds(language)
            repository.config().parseAndReplaceAdsConfig(language, content).also {
                AdsConfigHolder.publish(it)
            }
        }
    }

    fun refreshAdsConfig() {
        // The shared subscription is reset before reloading, because checkSubscription starts a
        // new stream only while it is null.
        subscription?.c()
        subscription = null

        val language = repository.user().config().language ?: return

        val content = adsConfigFetcher.loadAds(language)
        repository.config().parseAndReplaceAdsConfig(language, content, System.currentTimeMillis()).also {
            // Cached prices are reset together with the new config.
            PriceStore.setPrices(null)
            AdsConfigHolder.publish(it)
        }
    }

    fun checkSubscription(): Observable<Unit> {
        // While a subscription is held, this emits a single Unit and starts nothing.
        if (subscription != null) {
            return Observable.just(Unit)
        }

        val userLanguage = repository.user().config().language ?: return Observable.just(Unit)

        // Null when nothing is stored for this language.
        val lastVersion = repository.config().currentAdsConfig(userLanguage)?.tag

        // one holder shared by all callbacks of the stream
        val pollSubscription = Ref.ObjectRef<b_2?>()
        val timedUrl = Observable.just(billing.subscriptionStatus()).a(SubscriptionAdsLoader(this, InternalVersion, lastVersion, userLanguage, pollSubscription))
        val result = timedUrl.b(UnitMapper.instance)
        val result1 = result.c(DisposableHolder(pollSubscription))
        val result2 = result1.a(ReferenceClearer(0, pollSubscription))
        val result3 = result2.c(ReferenceClearer(1, pollSubscription))
        return result3
    }

    data class TimedResponse(val response: String, val requestTime: Long)
}

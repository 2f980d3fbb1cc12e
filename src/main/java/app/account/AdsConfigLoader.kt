/*
 * Supplies the ad configuration for the user's language. It prefers the repository's cached copy
 * and otherwise loads and parses fresh content, then publishes the result to AdsConfigHolder.
 * checkSubscription builds a stream that feeds the current subscription status into
 * SubscriptionAdsLoader. The companion's subscription field is shared by every instance: while it
 * is set, checkSubscription returns a plain Unit, and refreshAdsConfig disposes and clears it.
 */
package app.account

import app.billing.flow.PriceStore
import app.core.context.AdsConfigHolder
import app.ui.ContentLoader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.ralvenix.puremind.android.dal.Repository
import com.ralvenix.puremind.android.dal.SubscriptionStatus
import com.ralvenix.puremind.android.dal.ads.AdsConfig
import kotlin.jvm.internal.Ref
import unnamed.ReferenceClearer

@Suppress("UNCHECKED_CAST")
class AdsConfigLoader(@JvmField val repository: Repository) {
    companion object {
        private const val InternalVersion = "1.0"
        @JvmField var subscription: Disposable? = null
    }

    private val adsConfigFetcher = ContentLoader()
    @JvmField val billing = SubscriptionManager(repository)

    fun normalizeLanguage(language: String): String {
        // Every occurrence is replaced, so "zh" becomes "zh-hans".
        return language.replace("zh", "zh-hans")
    }

    /**
     * Returns null when no language is set. On a cache miss it loads, parses and publishes before
     * returning.
     */
    fun getAdsConfig(): AdsConfig? {
        val language = repository.user().config().language ?: return null
        return repository.config().currentAdsConfig(language) ?: run {
            val content = adsConfigFetcher.loadAds(language)
            repository.config().parseAndReplaceAdsConfig(language, content).also {
                AdsConfigHolder.publish(it)
            }
        }
    }

    fun refreshAdsConfig() {
        // Clearing the field also lets the next checkSubscription call build a new stream instead
        // of returning early.
        subscription?.dispose()
        subscription = null

        val language = repository.user().config().language ?: return

        val content = adsConfigFetcher.loadAds(language)
        // Unlike getAdsConfig, this always reloads and records the request time. It also resets
        // PriceStore's prices before publishing.
        repository.config().parseAndReplaceAdsConfig(language, content, System.currentTimeMillis()).also {
            PriceStore.setPrices(null)
            AdsConfigHolder.publish(it)
        }
    }

    fun checkSubscription(): Observable<Unit> {
        if (subscription != null) {
            return Observable.just(Unit)
        }

        val userLanguage = repository.user().config().language ?: return Observable.just(Unit)

        val lastVersion = repository.config().currentAdsConfig(userLanguage)?.tag

        // one holder shared by all callbacks of the stream
        val pollSubscription = Ref.ObjectRef<Disposable?>()
        // The status is read when this method runs, not on subscription, because Observable.just
        // takes a value that is already computed.
        val timedUrl = Observable.just(billing.getSubscriptionStatus()).flatMap(SubscriptionAdsLoader<Any, Any>(this, InternalVersion, lastVersion, userLanguage, pollSubscription) as Function<SubscriptionStatus, Observable<Any>>)
        val result = timedUrl.map(UnitMapper.instance as Function<Any, Unit>)
        val result1 = result.doOnSubscribe(DisposableHolder<Any>(pollSubscription) as Consumer<Disposable>)
        val result2 = result1.doOnTerminate(ReferenceClearer(0, pollSubscription))
        val result3 = result2.doOnDispose(ReferenceClearer(1, pollSubscription))
        return result3
    }

    data class TimedResponse(@JvmField val response: String, @JvmField val requestTime: Long)
}

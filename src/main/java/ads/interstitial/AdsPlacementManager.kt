/*
 * Keeps one interstitial placement action per placement name for a single activity. loadPlacements
 * reads each placement's Action from the config loaded through the repository, builds a
 * PlacementAction with the factory, stores it in contextualActions and then calls load on every
 * stored action. activatePlacement shows a placement's action only while InterstitialManager
 * reports no active interstitial. reloadPlacements completes and drops every action and rebuilds
 * the same keys, and scheduleReload posts a DelayedPlacementsReload after 2000 ms on a main-thread
 * handler. release undoes the init registration of the observer, cancels posts, completes and
 * clears actions and closes the repository, so nothing else should be called after it.
 */
package ads.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import ads.interstitial.action.PlacementAction
import ads.interstitial.action.PlacementActionFactory
import app.account.AdsConfigLoader
import com.ralvenix.puremind.android.dal.RealmProvider
import com.ralvenix.puremind.android.dal.Repository
import com.ralvenix.puremind.android.dal.ads.Action
import com.ralvenix.puremind.android.dal.ads.PaywallAction

class AdsPlacementManager(private val activity: Activity) {
    private val placementKeyProvider: () -> String = AdsPlacementManagerTagProvider(this)
    private val repository = Repository(RealmProvider().provide())
    val actionsSource = AdsConfigLoader(repository)
    /**
     * Placement name to its current action; an entry is rebuilt by loadPlacements only when
     * missing or already completed.
     */
    private val contextualActions = HashMap<String, PlacementAction>()
    /** The log tag and the placement actions, under the names BasicPlaybackActivity reads. */
    @JvmField val tagProvider: () -> String = placementKeyProvider
    /**
     * The same HashMap object as contextualActions, so Java callers see and change the live map,
     * not a copy.
     */
    @JvmField val placements: HashMap<String, PlacementAction> = contextualActions
    private val actionFactory = PlacementActionFactory()
    /**
     * Bound to the main looper, so posted reloads run on the main thread;
     * removeCallbacksAndMessages(null) clears every pending post of this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val stateObserver: Observer<Int> = AdsVisibilityObserver(this)

    init {
        InterstitialManager.observeEvents(stateObserver)
    }

    // Drops every current placement action and loads the same placements again
    fun reloadPlacements() {
        val key = placementKeyProvider
        // Cancels a scheduled reload so it does not run again right after this one.
        handler.removeCallbacksAndMessages(null)
        // Keys are copied to an array first because removing entries while iterating the live key
        // set would throw ConcurrentModificationException.
        val placements = contextualActions.keys.toTypedArray()
        for (placement in placements) {
            // After removal the placement counts as unprocessed, so loadPlacements builds a fresh
            // action for it.
            contextualActions.remove(placement)?.markCompleted()
        }
        // With "a" and "b" in the map, both are completed and rebuilt from the config; a placement
        // whose config entry is now gone stays absent.
        loadPlacements(placements)
    }

    fun scheduleReload() {
        handler.removeCallbacksAndMessages(null)
        // Each call cancels the earlier post, so three calls within 2 seconds give one reload, 2
        // seconds after the last call.
        handler.postDelayed(DelayedPlacementsReload(this), 2000L)
    }

    fun release() {
        InterstitialManager.stopObservingEvents(stateObserver)
        handler.removeCallbacksAndMessages(null)
        // Every action is marked completed before the map is emptied.
        contextualActions.forEach(SafelyCompletePlacementAction())
        contextualActions.clear()
        repository.close()
    }

    fun activatePlacement(placement: String) {
        val key = placementKeyProvider
        when {
            // A request made while an interstitial is active is dropped, not queued.
            InterstitialManager.hasActiveInterstitial() -> {}
            else -> {
                // A placement with no stored action does nothing.
                contextualActions.tryToShow(placement)
            }
        }
    }

    fun loadPlacements(placements: Array<String>) {
        val key = placementKeyProvider
        // With LazyThreadSafetyMode.NONE the provider runs at most once per call and without
        // locking, and only when a placement needs a new action; if every placement has an
        // uncompleted action, the config is never read.
        val actionsAtPlacements: Map<String, Action>? by lazy(LazyThreadSafetyMode.NONE, ActionsAtPlacementsProvider(this))

        for (placement in placements) {
            val isProcessed = contextualActions[placement] != null
            // An existing action that has not completed is kept as is, even if the config changed.
            if (!isProcessed || contextualActions[placement]!!.isCompleted()) {
                val config = actionsAtPlacements
                val actionConfig = config?.get(placement)
                when (actionConfig) {
                    // A placement missing from the config, or a null config, is skipped, leaving
                    // any completed action in the map.
                    null -> {}
                    else -> {
                        // "after_tutor" needs a config entry to exist, but its content is ignored
                        // and a new PaywallAction is used instead.
                        if (placement == "after_tutor") {
                            val placementAction = actionFactory.createPlacementAction(
                                placement,
                                PaywallAction(),
                                activity
                            )
                            // The factory may return null; the old entry, if any, then stays.
                            if (placementAction != null) {
                                contextualActions[placement] = placementAction
                            }
                        } else {
                            val placementAction = actionFactory.createPlacementAction(
                                placement,
                                actionConfig,
                                activity
                            )
                            if (placementAction != null) {
                                contextualActions[placement] = placementAction
                            }
                        }
                    }
                }
            }
        }
        // load runs on every stored action, including ones kept from earlier calls and placements
        // not in this call's array.
        contextualActions.forEach(ForEachLoadPlacementAction())
    }

    companion object {
        /** Releases the manager's actions and repository (AdsHideRunnable). */
        @JvmStatic
        fun releaseAllActions(manager: AdsPlacementManager) = manager.release()
    }

    /** Whether an interstitial is showing (isReady), as BasicPlaybackActivity asks. */
    fun isActive(): Boolean = isReady()

    /**
     * Reports InterstitialManager's global state, not whether this manager's actions have loaded.
     */
    fun isReady(): Boolean {
        return InterstitialManager.hasActiveInterstitial()
    }

    private class SafelyCompletePlacementAction : (Map.Entry<String, PlacementAction>) -> Unit {
        override fun invoke(keyValue: Map.Entry<String, PlacementAction>) {
            keyValue.value.markCompleted()
        }
    }

    private class ForEachLoadPlacementAction : (Map.Entry<String, PlacementAction>) -> Unit {
        override fun invoke(p1: Map.Entry<String, PlacementAction>) {
            p1.value.load()
        }
    }

    /**
     * A null lookup fails the is-check and falls to the empty branch.
     */
    private fun HashMap<String, PlacementAction>.tryToShow(placement: String){
        val action = this[placement]
        when(action){
            is PlacementAction -> {
                action.tryShow()
            }
            else -> {}
        }
    }
}

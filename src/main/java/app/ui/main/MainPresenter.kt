/*
 * Extends the base main presenter with ad placement handling and screen analytics. Placement names
 * that fail are kept in a set. Before onCompleted they are only stored, and onCompleted then shows
 * all of them at once, while later failures are shown as they arrive. Subscribers get none of
 * these batch placements.
 */
package app.ui.main

import ads.interstitial.InterstitialManager
import app.analytics.LoggerHolder
import app.core.context.AdEventBus
import app.core.context.AppContextHolder
import app.ui.Screen
import app.disturb.gdpr.MainPresenter as BaseMainPresenter

class MainPresenter(private val view2: ScreenCallbacks) : BaseMainPresenter(view2, AppContextHolder()), MainScreen {

    private var started = false
    /**
     * Never cleared, so each onCompleted shows every name collected so far, and the set drops
     * duplicates.
     */
    private val placements = HashSet<String>(1)

    /**
     * A pending start registers the session observer and, for non-subscribers, shows "app_start".
     * Otherwise any open interstitial activities are finished.
     */
    override fun onCompleted() {
        if (startPending) {
            AdEventBus.addObserver(sessionObserver)
            if (!isSubscribed) {
                view.showPlacements(arrayOf("app_start"))
            }
        } else {
            InterstitialManager.finishOpenActivities()
        }

        started = true
        if (!isSubscribed) {
            val v = view2
            v.showPlacements(placements.toTypedArray())
        }
    }

    /**
     * A single failed placement is shown at once, whatever the started or subscription state.
     */
    override fun onFailed(placement: String) {
        view2.showPlacement(placement)
    }

    override fun onFailedList(names: Array<String>) {
        placements.addAll(names)
        if (started && !isSubscribed) {
            view2.showPlacements(names)
        }
    }

    /**
     * Logs one event each for the profile, For You, meditations and sounds screens and none for
     * any other screen, then passes the screen to onScreenDisplayed.
     */
    fun openScreen(screen: Screen, isStartScreen: Boolean) {

        when (screen) {
            Screen.PROFILE -> {
                LoggerHolder.simplified.logEvent("SH_PROFILE")
            }
            Screen.FOR_YOU -> {
                LoggerHolder.simplified.logEvent("SH_MAIN_SCREEN")
            }
            Screen.MEDITATIONS -> {
                LoggerHolder.simplified.logEvent("SH_MEDITATIONS")
            }
            Screen.SOUNDS -> {
                LoggerHolder.simplified.logEvent("SH_SOUNDS")
            }
            else -> {
            }
        }

        onScreenDisplayed(screen, isStartScreen)
    }
}

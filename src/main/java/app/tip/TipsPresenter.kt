/*
 * Presents a tip and its sharing, building its content, user and chronicle interactors and its
 * share-text builder from one repository. loadTip logs a share event, then observes config, maps
 * it through TipShareUrlLoader and hands the result or error to the tip consumers. shareTip only
 * logs an event.
 */
package app.tip

import android.annotation.SuppressLint
import app.account.ChronicleManager
import app.account.ContentManager
import app.account.UserController
import app.analytics.LoggerHolder
import app.dialog.AlertPropertyMaker
import app.ui.common.Provider
import com.ralvenix.puremind.android.dal.Repository

class TipsPresenter(@JvmField val tipId: Int,
                    repository: Repository,
                    @JvmField val resourcesProvider: Provider) : TipDetailPresenter() {


    @JvmField val tipsInteractor = ContentManager(repository)
    @JvmField val tipDetailsInteractor = UserController(repository)
    @JvmField val tipRatingInteractor = ChronicleManager(repository)
    @JvmField val shareTextBuilder = AlertPropertyMaker(resourcesProvider)

    @SuppressLint("CheckResult")
    override fun loadTip() {
        // The event is logged before the chain starts, so it is recorded even if loading the
        // config fails.
        LoggerHolder.simplified.logEvent("SHARE", "source" to "tips", "content_type" to "tip", "item_id" to tipId.toString())
        tipDetailsInteractor.observeConfig()
                .flatMap(TipShareUrlLoader<Any, Any>(this))
                .subscribe(TipShareConsumer<Any>(this), TipErrorConsumer<Any>(this))
    }

    override fun shareTip() {
        LoggerHolder.simplified.logEvent("SH_TIP_DETAILS")
    }

}

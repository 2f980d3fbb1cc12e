package app.tip

import android.annotation.SuppressLint
import app.account.ChronicleManager
import app.account.ContentManager
import app.account.UserController
import app.analytics.LoggerHolder
import app.dialog.AlertPropertyMaker
import app.ui.common.Provider
import com.ralvenix.puremind.android.dal.Repository

class TipsPresenter(private val tipId: Int,
                    repository: Repository,
                    private val resourcesProvider: Provider) : TipDetailPresenter() {


    private val tipsInteractor = ContentManager(repository)
    private val tipDetailsInteractor = UserController(repository)
    private val tipRatingInteractor = ChronicleManager(repository)
    private val shareTextBuilder = AlertPropertyMaker(resourcesProvider)

    @SuppressLint("CheckResult")
    override fun loadTip() {
        // Logged before the config loads, so the event is recorded even when loading fails.
        LoggerHolder.simplified.logEvent("SHARE", "source" to "tips", "content_type" to "tip", "item_id" to tipId.toString())
        // The loaded config goes to TipShareUrlLoader, then to TipShareConsumer or, on error,
        // TipErrorConsumer.
        tipDetailsInteractor.observeConfig()
                .a(TipShareUrlLoader(this))
                .a(TipShareConsumer(this), TipErrorConsumer(this))
    }

    override fun shareTip() {
        LoggerHolder.simplified.logEvent("SH_TIP_DETAILS")
    }

}

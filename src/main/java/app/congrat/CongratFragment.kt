/*
 * Shows the congratulation screen after a content step and can switch it to a sharing layout.
 * createArguments packs progress as an ordinal, the quote resource name, days, duration and event
 * content type and id; onViewCreated reads them back, passes progress, days and duration to the
 * presenter and fills the quote text. The sharing flag is set by configureSharingLayout, saved in
 * onSaveInstanceState and restored in onViewCreated, and it decides both what logShareScreenShown
 * logs and what a share click does. The presenter is attached in onAttach and loses its view in
 * onDetach.
 */
package app.congrat

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.drawToBitmap
import androidx.transition.TransitionManager
import app.account.IncrementCongratScreens
import app.account.UserController
import app.attribution.BitmapDiskCache
import app.audio.playback.ui.StepState
import app.share.ui.BaseSharePlaybackFragment
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.dal.UserConfig
import com.ralvenix.puremind.android.dal.content.ContentEntity
import com.ralvenix.puremind.android.ui.widget.InsetsConstraintLayout
import app.util.EventNames
import kotlin.jvm.internal.Ref

class CongratFragment : BaseSharePlaybackFragment(), CongratulationView {
    /**
     * Created on first access, which onAttach triggers.
     */
    val presenter: CongratulationPresenter by lazy(CongratulationPresenterFactory(this))
    private var sharing: Boolean = false


    interface CongratHost {
        fun onCongratFinished()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_congrat
    }

    override fun getSourceScreen() = "congrats"

    /**
     * arguments!! throws if the fragment has no arguments; newInstance always sets them.
     */
    private val eventContentId: String? by lazy {
        arguments!!.getString(KEY_EVENT_CONTENT_ID)
    }

    private val eventContentType: String? by lazy {
        arguments!!.getString(KEY_EVENT_CONTENT_TYPE)
    }

    val quoteResName: String? by lazy {
        arguments!!.getString(KEY_QUOTE)
    }

    override fun getItemId() = eventContentId
    override fun getContentType() = eventContentType
    /**
     * Before sharing the presenter tracks the screen; in sharing mode the share-screen event is
     * logged instead.
     */
    override fun logShareScreenShown() {
        if (sharing) {
            logEvent("SH_SHARE_SCREEN")
        } else {
            presenter.trackScreen()
        }
    }

    /**
     * Applies the IncrementCongratScreens update to the user config and the FIRST_CONGRAT usage
     * points, then tells the host activity if it implements CongratHost; with no presenter view or
     * a non-host activity the screen is not finished.
     */
    override fun onBackAction() {
        val presenterImpl = presenter as CongratulationPresenterImpl
        presenterImpl.repository.repository.user().changeUserConfig(IncrementCongratScreens.instance as (UserConfig) -> Unit)
        presenterImpl.repository.applyUsagePoints(UserController.UsageType.FIRST_CONGRAT)
        val congratView = presenterImpl.getView()
        if (congratView != null) {
            ((congratView as CongratFragment).activity as? CongratHost)?.onCongratFinished()
        }
    }

    /**
     * The first click only switches to the sharing layout; once sharing is true, clicks go to the
     * base share flow.
     */
    override fun onShareClicked() {
        if (sharing) {
            super.onShareClicked()
        } else {
            val congratView = (presenter as CongratulationPresenterImpl).getView()
            if (congratView != null) {
                (congratView as CongratFragment).showSharingScreen()
            }
        }
    }

    fun showSharingScreen() {
        logEvent("SH_SHARE_SCREEN")
        // The delayed transition must begin before the new constraints are applied so the change
        // is animated.
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.layoutRoot), null)
        configureSharingLayout()
    }

    fun configureSharingLayout() {
        // Set before applying the layout so saved state and later share clicks see sharing mode.
        sharing = true
        val set = ConstraintSet()
        // Copies the constraints of the sharing layout resource and applies them to the existing
        // layoutRoot children.
        set.clone(context, R.layout.fragment_congrat_state_sharing)
        set.applyTo(requireView().findViewById<InsetsConstraintLayout>(R.id.layoutRoot))
    }

    fun shareLeafsImage(context: Context, shouldDelete: Boolean) {
        // drawToBitmap throws if the card view has not been laid out yet.
        val image = requireView().findViewById<View>(R.id.cardviewLeafs).drawToBitmap()
        // A missing quote name becomes the text "null" here.
        val b2d = BitmapDiskCache(image, quoteResName.toString(), context)
        // When shouldDelete is true the existing cached file is removed before the task starts.
        if (shouldDelete) {
            b2d.deleteFile(b2d.file)
        }
        startTask(b2d)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Clearing the reference keeps the presenter from calling into a detached fragment.
        presenter.viewRef = null
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CONFIGURED_FOR_SHARING, sharing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A saved flag wins; on first creation it falls back to the current value, false.
        val configuredForSharing = savedInstanceState?.getBoolean(KEY_CONFIGURED_FOR_SHARING, sharing)
            ?: sharing

        // Missing arguments give progress index -1, one day and zero duration.
        val progress = StepState.FACTORY.fromIndex(arguments?.getInt(KEY_PROGRESS, -1) ?: -1)
        val days = arguments?.getInt(KEY_DAYS, 1) ?: 1
        val duration = arguments?.getLong(KEY_DURATION, 0) ?: 0L

        presenter.showCongratulation(progress, days, duration)

        quoteResName?.let {
            // Looks the string up by name at runtime, so the quote must name a string resource in
            // the app package.
            val resId = view.context.resources.getIdentifier(it, "string", view.context.packageName);
            val textview = view.findViewById<TextView>(R.id.textviewQuote)
            textview.setText(resId)
        }

        // On recreation the sharing layout is applied directly, without the transition.
        if (configuredForSharing) {
            configureSharingLayout()
        }

        view.findViewById<InsetsConstraintLayout>(R.id.layoutRoot).also {
            // firstLaunch is true only without saved state; animate starts true and is handed over
            // in a mutable holder so the listener can change it.
            val firstLaunch = savedInstanceState == null
            val animate = Ref.BooleanRef().also { it.element = true }
            it.viewTreeObserver.addOnGlobalLayoutListener(ShareButtonsLayoutListener(this, animate, firstLaunch))
        }
    }

    /** The cached view lookup the congratulation presenter and listeners use. */
    fun `_$_findCachedViewById`(id: Int): View? = findChildView(id)

    companion object {
        /** Static forms of the instance calls, for [ShareButtonsLayoutListener]. */
        @JvmStatic
        fun autoSizeTextViews(fragment: CongratFragment, textViews: Array<TextView>) = fragment.autoSizeTextViews(*textViews)

        @JvmStatic
        fun shareLeafsImage(fragment: CongratFragment, context: Context, shouldDelete: Boolean) =
            fragment.shareLeafsImage(context, shouldDelete)

        const val KEY_PROGRESS = "CongratulationFragment.progress"
        const val KEY_DAYS = "CongratulationFragment.days"
        const val KEY_DURATION = "CongratulationFragment.duration"
        const val KEY_QUOTE = "CongratulationFragment.quoteResName"
        const val KEY_CONFIGURED_FOR_SHARING = "CongratulationFragment.CONFIGURED_FOR_SHARING"
        const val KEY_EVENT_CONTENT_TYPE = "CongratulationFragment.eventContentType"
        const val KEY_EVENT_CONTENT_ID = "CongratulationFragment.eventContentId"

        fun createArguments(progress: StepState, quoteResName: String, days: Int, duration: Long, contentEntity: ContentEntity): Bundle {
            return Bundle().apply {
                // Stored as an ordinal and read back with fromIndex, so reordering StepState
                // changes what saved arguments mean.
                putInt(KEY_PROGRESS, progress.ordinal)
                putString(KEY_QUOTE, quoteResName)
                putInt(KEY_DAYS, days)
                putLong(KEY_DURATION, duration)
                putString(KEY_EVENT_CONTENT_TYPE, EventNames.forContentType(contentEntity.contentType))
                putString(KEY_EVENT_CONTENT_ID, contentEntity.identifier.toString())
            }
        }

        /** The companion and its argument builder under the names BasicPlaybackActivity uses. */
        @JvmField
        val factory: Companion = this

        fun createArgs(progress: StepState, quoteResName: String, days: Int, duration: Long, contentEntity: ContentEntity) =
            createArguments(progress, quoteResName, days, duration, contentEntity)

        // The arguments bundle is attached before the fragment is returned, which the !! reads
        // above rely on.
        fun newInstance(args: Bundle) = CongratFragment().also {
            it.arguments = args
        }
    }
}

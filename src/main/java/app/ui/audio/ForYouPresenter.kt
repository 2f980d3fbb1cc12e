/*
 * Drives the For You screen: refreshContent reads the content config from ContentManager and the
 * user's state from UserController, then writes straight into the fragment's views. It toggles the
 * getting-started shortcut, offers the start-session dialog until it has been shown, loads the
 * program and sound carousels and sets a fresh tips adapter. Refreshes run on activity creation,
 * resume and data changes, and on the fragment's onStart except the first; all of these but
 * onStart also call lockPlacements. Every path that touches the view casts it to ForYouFragment,
 * so this presenter works only with that fragment attached.
 */
package app.ui.audio

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.ContentManager
import app.account.ContentModelMapper
import app.account.UserController
import app.analytics.LoggerHolder
import app.audio.cards.ContentAdapter
import app.extensions.prepareForLaunch
import app.ui.Screen
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.dal.GettingStartedConfig
import com.ralvenix.puremind.android.dal.Repository
import com.ralvenix.puremind.android.screens.audio.ContentModel
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity
import com.ralvenix.puremind.android.screens.audio.ProgramModel
import com.ralvenix.puremind.android.screens.audio.ProgramStepModel

class ForYouPresenter(
    repository: Repository
) : AudioPresenter(repository) {

    @JvmField internal val configRepository = ContentManager(repository)
    @JvmField internal val userConfigRepository = UserController(repository)

    internal val programMapper = ContentModelMapper(repository)
    /**
     * Read and cleared by ForYouFragment.onStart. It starts true so the start that follows
     * onActivityCreated's refresh does not refresh a second time.
     */
    var skipRefresh = true

    override fun onActivityCreated() {
        refreshContent()
        lockPlacements()
    }

    override fun onResume() {
        refreshContent()
        lockPlacements()
    }

    /**
     * Available items open playback tagged with the For You screen, and unavailable ones show the
     * "lock" placement instead. Nothing happens while no view is attached.
     */
    override fun onItemClick(model: ContentModel) {
        if (model.isAvailable) {
            view?.apply {
                val fragment = this as ForYouFragment
                fragment.activity?.let { activity ->
                    val intent = PlaybackDispatchActivity.createIntent(activity, model, Screen.FOR_YOU)
                    intent.prepareForLaunch()
                    fragment.startActivityForResult(intent, 45)
                }
            }
        } else {
            view?.showPlacement("lock")
        }
    }

    /**
     * Logs the start, resets the tutor and records START_SESSION usage before launching playback.
     * It uses the same request code as onItemClick but tags the launch with the START_SESSION
     * screen.
     */
    override fun onItemPreview(model: ContentModel) {
        LoggerHolder.simplified.logEvent("CLC_START_SESSION")
        userConfigRepository.resetTutor()
        userConfigRepository.applyUsagePoints(UserController.UsageType.START_SESSION)

        view?.apply {
            val screen = Screen.START_SESSION
            val fragment = this as ForYouFragment
            fragment.activity?.let { activity ->
                val intent = PlaybackDispatchActivity.createIntent(activity, model, screen)
                intent.prepareForLaunch()
                fragment.startActivityForResult(intent, 45)
            }
        }
    }

    // An ad event (a purchase, for one) may change what is locked: refresh as on resume.
    override fun onDataChanged() {
        refreshContent()
        lockPlacements()
    }

    override fun onDialogShown() {
        LoggerHolder.simplified.logEvent("SH_START_SESSION")
    }

    /**
     * Subscribers get no "lock" placement from here.
     */
    fun lockPlacements() {
        if (!hasSubscription()) {
            view?.showPlacements(arrayOf("lock"))
        }
    }

    @SuppressLint("CheckResult")
    fun refreshContent() {
        // With no content config the whole refresh is skipped and the views keep their previous
        // state.
        configRepository.contentConfig
            ?.let { contentConfig ->
                val userConfig   = userConfigRepository.config
                // Both values are lazy: programModels is built only if the start-session check or
                // the program adapter needs it, and gettingStartedConfig is fetched at most once
                // per refresh.
                val programModels: List<ProgramModel> by lazy(ProgramModelsLoader(this, contentConfig))

                val gettingStartedConfig: GettingStartedConfig? by lazy(GettingStartedProvider(this) as () -> GettingStartedConfig?)

                // The shortcut is shown only when the user still needs getting started, the config
                // switch is on and findSingleModel returns a model. If that model is missing, the
                // shortcut keeps its current visibility.
                if (userConfig.gettingStartedNeeded && gettingStartedConfig?.gettingStartedOn == true) {
                    programMapper.findSingleModel(24, contentConfig)?.let { model ->
                        (view as ForYouFragment?)?.apply fragment@{
                            requireView().findViewById<ConstraintLayout>(R.id.shortcut)
                                .apply {
                                    visibility = View.VISIBLE
                                    setOnClickListener(ContentPlayClickListener(this@fragment, model))
                                }
                                .also {
                                    requireView().findViewById<ImageView>(R.id.shortcutImage)
                                        .setImageResource(model.imageResId)
                                }
                        }
                    }
                } else {
                    (view as ForYouFragment?)?.apply {
                        requireView().findViewById<ConstraintLayout>(R.id.shortcut)
                            .apply {
                                visibility = View.GONE
                            }
                    }
                }

                // Until the dialog has been shown: with the switch on and at least one program,
                // step 0 of the first program is handed to postOnUi as a dialog action. Otherwise
                // the tutor is reset.
                if (!userConfig.startSessionShown) {
                    if (gettingStartedConfig?.startSessionOn == true
                        && programModels.isNotEmpty()
                    ) {
                        programModels.first().let { model ->
                            (view as ForYouFragment?)?.apply {
                                postOnUi(ShowDialogAction(this, ProgramStepModel(model, 0)))
                            }
                        }
                    } else {
                        userConfigRepository.resetTutor()
                    }
                }

                (view as ForYouFragment?)?.apply fragment@{
                    programMapper.buildPlayableModels(contentConfig).let { playItemsList ->

                        requireView()
                            .findViewById<RecyclerView>(R.id.recyclerMyProgram)
                            .adapter
                            .let { it as? ContentAdapter }
                            ?.also { contentAdapter ->
                                with(contentAdapter) {
                                    // The program adapter takes the new list itself, replacing its
                                    // items.
                                    items = programModels
                                    notifyDataSetChanged()
                                }
                            }

                        requireView()
                            .findViewById<RecyclerView>(R.id.recyclerSounds)
                            .adapter
                            .let { it as? AudioAdapter }
                            ?.also {
                                // The sound adapter's items are cleared and refilled in place, so
                                // they must be a MutableList or the cast throws.
                                with(it) {
                                    (items as MutableList<ContentModel>).apply {
                                        clear()
                                        addAll(playItemsList)
                                    }
                                    notifyDataSetChanged()
                                }
                            }

                        requireView()
                            .findViewById<RecyclerView>(R.id.recyclerTips)
                            .apply {
                                // A new TipsAdapter is created on every refresh, replacing the
                                // previous one.
                                adapter = TipsAdapter(TipsItemListener(this@fragment))
                            }
                    }
                }
            }
    }
}

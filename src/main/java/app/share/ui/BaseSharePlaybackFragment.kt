/*
 * Saves a bitmap to disk in the background and then shares the file through the system chooser or
 * Instagram Stories. Each share button builds a chain of ShareAction steps. An optional hashtag
 * step copies a tag and waits while a notice is shown. TaskWaitAction then checks whether the save
 * has finished, and if it has not, it parks a ProgressWaitAction in pendingSaveAction until the
 * observer registered by startTask passes the result to setTaskAndRunPending. Pending actions are
 * Serializable, so onSaveInstanceState stores them and onViewCreated resumes them, along with the
 * notice's remaining time and the URIs granted to Instagram. A touch interceptor blocks input
 * while a share is pending.
 */
package app.share.ui

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import app.account.ContentManager
import app.analytics.LoggerHolder
import app.attribution.BitmapDiskCache
import app.attribution.BitmapSaveAction
import app.core.context.DrawableResolver
import app.util.themeColor
import app.extensions.isAppInstalled
import app.dialog.AlertProperty
import app.fit.OpenInstagramAction
import app.fit.RemoteLog
import app.fit.concurrent.CacheTask
import app.fit.concurrent.DelayedScheduler
import app.ui.RepositoryFragment
import app.view.ids.ViewIds
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.common.FileProvider
import com.ralvenix.puremind.android.ui.widget.TouchInterceptorView
import java.io.Serializable
import kotlin.math.abs

/**
 * Subclasses supply the layout, screen and content names and the back behaviour. This class owns
 * the save task, the pending actions and the share buttons.
 */
abstract class BaseSharePlaybackFragment : RepositoryFragment() {

    /**
     * Bundle keys for the state that onSaveInstanceState writes and onViewCreated reads back.
     */
    private val KEY_PNG_SAVED_SHARE_ACTION = "SharePlaybackFragment.AWAITING_PNG_SAVED_SHARE_ACTION"
    private val KEY_HASHTAG_SHOWN_SHARE_ACTION = "SharePlaybackFragment.AWAITING_HASHTAG_SHOWN_SHARE_ACTION"
    private val KEY_TAG_VIEW_REMAINING_DURATION = "SharePlaybackFragment.REMAINING_TAG_VIEW_SHOW_DURATION"
    private val KEY_URIS_WITH_PERMISSION = "SharePlaybackFragment.URIS_WITH_PERMISSIONS_GRANTED"
    /**
     * Tag of the hashtag notice dialog. removeHashtagFragment finds the dialog by this tag to
     * dismiss it.
     */
    private val TAG_HASHTAG_COPIED = "SharePlaybackFragment.HASHTAG_COPIED"
    private val TAG_APP_NOT_INSTALLED = "SharePlaybackFragment.APP_NOT_INSTALLED"
    /**
     * Request code passed with the Instagram Stories intent started by InstagramStoriesAction.
     */
    private val REQUEST_INSTAGRAM_SHARE = 500


    /**
     * Save started by the last startTask call. onDestroy uses its key to detach the observer and,
     * on a final destroy, to cancel the save.
     */
    private var task: BitmapDiskCache? = null
    /**
     * Stays null until a save result arrives. A result whose file is null means the save failed,
     * and both wait actions turn that into the default error.
     */
    private var taskResult: BitmapDiskCache.CacheResult? = null

    /**
     * One of pending actions are received earlier then bitmap is saved to disk
     */
    private var pendingSaveAction: ShareAction? = null

    /**
     * One of pending actions are received earlier then hashtag toast is hidden
     */
    private var pendingHashtagAction: ShareAction? = null

    /**
     * A step receives the fragment as an argument instead of holding it. This lets the step be
     * serialized into saved state and later run against the recreated fragment.
     */
    interface ShareAction : Serializable {
        fun run(fragment: BaseSharePlaybackFragment)
    }

    /**
     * Does nothing when there is no saved file or no activity. It shares the file's content URI
     * together with the app link as text.
     */
    private class ShareChooserAction : ShareAction {
        override fun run(fragment: BaseSharePlaybackFragment) {
            val callback = fragment.eventCallback
            fragment.taskResult?.file?.also {
                fragment.activity?.apply {
                    val shareText = ContentManager(fragment.getRepository()).getAppLink()
                    val uri = FileProvider.getShareUri(this, it)
                    val builder = ShareCompat.IntentBuilder.from(this)
                    // The read grant is added to the builder's intent, and startChooser wraps that
                    // same intent, so the chosen app can open the file.
                    builder
                        .setType("image/*")
                        .setText(shareText)
                        .setStream(uri)
                        .intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    builder.startChooser()
                }
            }
        }
    }

    /**
     * Sends the saved image to Instagram's story composer as an interactive asset, with the app
     * link as content_url. When the theme colour resolves, it is also used as the background
     * colour.
     */
    private class InstagramStoriesAction : ShareAction {
        override fun run(fragment: BaseSharePlaybackFragment) {
            val callback = fragment.eventCallback
            fragment.context?.also { context ->
                fragment.taskResult?.file?.also { file ->

                    val shareText = ContentManager(fragment.getRepository()).getAppLink()
                    val uri = FileProvider.getShareUri(context, file)
                    val colorAttr: Int? = context.themeColor(R.attr.bg_clr)

                    // The URI travels in an extra, not in the intent's data or ClipData. The
                    // intent's grant flag does not cover extras, so read access is granted to the
                    // package explicitly and recorded for later revocation.
                    fragment.grantInstagramUriPermission(context, uri)

                    fragment.startActivityForResult(Intent("com.instagram.share.ADD_TO_STORY").apply {
                        setPackage("com.instagram.android")
                        type = "image/*"
                        putExtra("interactive_asset_uri", uri)
                        putExtra("content_url", shareText)
                        colorAttr?.also {
                            // Formats the ARGB int as eight hex digits after '#'. For example,
                            // 0xFF202020 gives "#FF202020". A negative int prints as its 32-bit
                            // pattern, so the alpha byte stays in front.
                            val color = String.format("#%08X", it)
                            putExtra("top_background_color", color)
                            putExtra("bottom_background_color", color)
                        }
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }, fragment.REQUEST_INSTAGRAM_SHARE)
                }
            }
        }
    }

    /**
     * Has three outcomes. A result with no file shows the error. A result with a file runs the
     * wrapped action at once. No result yet shows the progress view and parks the action until the
     * save reports back.
     */
    private class TaskWaitAction(val basicAction: ShareAction) : ShareAction {
        override fun run(fragment: BaseSharePlaybackFragment) {
            val callback = fragment.eventCallback
            fragment.taskResult.also {
                if (it != null && it.file == null) {
                    fragment.handleDefaultError()
                } else if (fragment.taskResult != null) {
                    basicAction.run(fragment)
                } else {
                    // showProgressAndRunPending runs before the action is parked. Any
                    // interceptor-hiding step armed by a TimedDelayAction therefore runs now,
                    // while the progress view covers the screen.
                    fragment.showProgressAndRunPending()
                    fragment.pendingSaveAction = ProgressWaitAction(basicAction)
                }
            }
        }
    }

    /**
     * Run by setTaskAndRunPending once a result arrives. It hides the progress view and then
     * repeats the failure check. If the result is null, the wrapped action finds no file and
     * shares nothing.
     */
    private class ProgressWaitAction(val basicAction: ShareAction) : ShareAction {
        override fun run(fragment: BaseSharePlaybackFragment) {
            val callback = fragment.eventCallback
            fragment.hideProgress()
            fragment.taskResult.also {
                if (it != null && it.file == null) {
                    fragment.handleDefaultError()
                } else {
                    basicAction.run(fragment)
                }
            }
        }
    }

    /**
     * Wraps an action that runs after the hashtag notice. It first arms pendingDelayedAction so
     * the touch interceptor is hidden later: when the progress view appears, or 500 ms after
     * onPause.
     */
    private class TimedDelayAction(val basicAction: ShareAction) : ShareAction {
        override fun run(fragment: BaseSharePlaybackFragment) {
            fragment.prepareDelayedAction()
            basicAction.run(fragment)
        }
    }


    /**
     * Wall-clock time in ms when the notice was shown, or null when no notice is up.
     * onSaveInstanceState uses it to store how much notice time is left.
     */
    private var hashtagCopiedTime: Long? = null

    /**
     * Holds at most one step. Every caller clears it before invoking it, so the step runs once.
     */
    private var pendingDelayedAction: (() -> Unit)? = null
    private fun prepareDelayedAction() {
        pendingDelayedAction = { hideTouchInterceptor() }
    }

    /**
     * Lazy, so the same observer instance is added in startTask and removed in onDestroy. Removal
     * from the set relies on it being that identical object.
     */
    private val saveBitmapObserver: Observer<BitmapDiskCache.CacheResult> by lazy {
        Observer<BitmapDiskCache.CacheResult> { setTaskAndRunPending(it) }
    }

    /**
     * Kept apart from the inherited handler. Clearing it in showProgressAndRunPending and
     * handleDefaultError drops only the delayed interceptor hiding posted in onPause, not the
     * hashtag timer.
     */
    private val handler2 = Handler()

    protected open fun logShareScreenShown() {
        logEvent("SH_SHARE_SCREEN")
    }

    /**
     * Stamps the time and shows the notice dialog. The clipboard copy itself happens in
     * showProperty.
     */
    protected fun copyHashtagAndLog() {
        hashtagCopiedTime = System.currentTimeMillis()
        showDialog(
            HashtagCopiedDialog.newInstance(),
            TAG_HASHTAG_COPIED
        )
    }

    /**
     * If a hide step is waiting, it cancels the 500 ms post from onPause and runs the step now, so
     * the step cannot run a second time later.
     */
    private fun showProgressAndRunPending() {
        view!!.findViewById<Group>(ViewIds.groupProgress).visibility = View.VISIBLE
        pendingDelayedAction?.also {
            pendingDelayedAction = null
            handler2.removeCallbacksAndMessages(null)
            it.invoke()
        }

    }

    /**
     * Evaluates to the content type when there is one, otherwise to the source screen name.
     */
    private val eventCallback: () -> String = { getContentType() ?: getSourceScreen() }

    abstract fun getSourceScreen(): String
    abstract fun getContentType(): String?
    abstract fun getItemId(): String?

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Every URI granted to Instagram. It survives recreation as strings and is revoked only when
     * the fragment is destroyed without saved state.
     */
    private val grantedUris = HashSet<Uri>()

    /**
     * If the file already exists, the result is delivered synchronously and nothing runs in the
     * background. Otherwise the shared cache keyed by task.key lets several observers wait on one
     * save.
     */
    fun startTask(task: BitmapDiskCache) {
        this.task = task
        val observer = saveBitmapObserver
        val file = task.file
        if (file != null && file.exists()) {
            observer.onChanged(BitmapDiskCache.CacheResult(file))
        } else {
            // Registers the observer for this key and starts saving unless a save is already running
            val cache = BitmapDiskCache.taskCache
            val key = task.key
            val action = BitmapSaveAction(task, file)
            val observers = cache.observers[key] ?: HashSet()
            observers.add(observer)
            cache.observers[key] = observers
            // A second call with the same key only adds its observer, so the save runs once per
            // key.
            if (cache.tasks[key] == null) {
                val cacheTask = CacheTask(cache, action, key)
                cache.tasks[key] = cacheTask
                cache.executor.execute(cacheTask)
            }
        }
    }

    /**
     * The result is stored before the pending action runs, because that action reads taskResult.
     * The slot is cleared afterwards.
     */
    private fun setTaskAndRunPending(result: BitmapDiskCache.CacheResult?) {
        val callback = eventCallback
        taskResult = result
        pendingSaveAction?.run(this)
        pendingSaveAction = null
    }

    /**
     * Always reports the back press as consumed, after handing it to onBackAction.
     */
    final override fun handleBackPressed(): Boolean {
        onBackAction()
        return true
    }

    abstract fun onBackAction()

    /**
     * Wraps the chooser in TaskWaitAction, so sharing waits for the save if it has not finished.
     */
    open fun onShareClicked() {
        val callback = eventCallback
        logEvent("SHARE")
        showProperty(TaskWaitAction(ShareChooserAction()))
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The observer is always detached. Only when stateSaved is false does this also cancel the
     * save, delete its file, forget the key and revoke the Instagram grants. Clearing handler also
     * drops a restored hashtag timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        val task = this.task
        if (task != null) {
            val observer = saveBitmapObserver
            BitmapDiskCache.taskCache.observers[task.key]?.remove(observer)
        }
        if (!stateSaved) {
            // Cancels the bitmap saving and drops its result
            this.task?.also {
                val cache = BitmapDiskCache.taskCache
                cache.observers.remove(it.key)
                cache.tasks.remove(it.key)
                it.deleteFile(it.file)
                it.cancelled = true
            }
            (context)?.apply {
                grantedUris.forEach { revokeUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            }
        }
    }


    /**
     * A share app covering the screen pauses the fragment. The interceptor is then hidden 500 ms
     * later unless showProgressAndRunPending runs it first.
     */
    override fun onPause() {
        super.onPause()
        pendingDelayedAction?.also {
            pendingDelayedAction = null
            handler2.postDelayed({ it.invoke() }, 500)
        }
    }

    /**
     * Makes sure the screen accepts touches again after returning from another app.
     */
    override fun onResume() {
        super.onResume()
        view!!.findViewById<TouchInterceptorView>(ViewIds.touchInterceptor).visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putSerializable(KEY_PNG_SAVED_SHARE_ACTION, pendingSaveAction)
            putSerializable(KEY_HASHTAG_SHOWN_SHARE_ACTION, pendingHashtagAction)
            // Stores the time the notice still has left out of 1000. A copy 300 ms earlier stores
            // 700, and one 5 s earlier stores 0. abs keeps the elapsed time non-negative if the
            // clock moves back.
            hashtagCopiedTime?.also {
                putLong(
                    KEY_TAG_VIEW_REMAINING_DURATION,
                    1000L - minOf(abs(System.currentTimeMillis() - it), 1000L)
                )
            }
            // The URIs are saved as strings and parsed back with Uri.parse in onViewCreated.
            putStringArray(KEY_URIS_WITH_PERMISSION, grantedUris.map { it.toString() }.toTypedArray())
        }
    }

    override fun onStart() {
        super.onStart()
        logShareScreenShown()
    }


    /**
     * A fresh view only hides the progress view. A restored one rebuilds the grants and pending
     * actions, and resumes whichever share was in flight.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            hideProgress()
        } else {
            savedInstanceState.getStringArray(KEY_URIS_WITH_PERMISSION)?.also {
                it.forEach {
                    grantedUris.add(Uri.parse(it))
                }
            }
            pendingSaveAction = savedInstanceState.getSerializable(KEY_PNG_SAVED_SHARE_ACTION) as? ShareAction
            pendingHashtagAction = savedInstanceState.getSerializable(KEY_HASHTAG_SHOWN_SHARE_ACTION) as? ShareAction

            // A restored ProgressWaitAction waits again behind the progress view and interceptor.
            // It runs once a result reaches setTaskAndRunPending.
            if (pendingSaveAction != null) {
                showTouchInterceptor()
                showProgressAndRunPending()
            } else {
                hideProgress()
            }

            if (pendingHashtagAction != null) {
                // Defaults to 0 when no time was saved, so the action runs on the next loop pass.
                // copyHashtagAndLog below restamps hashtagCopiedTime, so a later save counts from
                // this restore.
                val remaining = savedInstanceState.getLong(KEY_TAG_VIEW_REMAINING_DURATION, 0)
                copyHashtagAndLog()
                showTouchInterceptor()
                // Runs the pending share action once the hashtag notice has been shown
                handler.postDelayed({
                    val action = pendingHashtagAction
                    pendingHashtagAction = null
                    removeHashtagFragment()
                    action?.run(this)
                }, remaining)
            } else {
                removeHashtagFragment()
            }
        }
        // The three buttons are wired on every view creation, whether fresh or restored.
        view.findViewById<View>(ViewIds.btnClose)
            .setOnClickListener { onBackAction() }
        view.findViewById<TextView>(ViewIds.btnShare)
            .setOnClickListener { onShareClicked() }
        view.findViewById<TextView>(ViewIds.btnShareToIgStories)
            .setOnClickListener { shareToInstagram() }
    }

    /**
     * When the switch is checked, this copies the configured hashtag, shows the notice and runs
     * the wrapped action 1000 ms later. Otherwise the action runs at once. Both paths block
     * touches first.
     */
    private fun showProperty(action: ShareAction) {
        showTouchInterceptor()
        view!!.findViewById<SwitchCompat>(ViewIds.switcherCopyTag).also {
            if (it.isChecked) {
                context?.also {
                    val tag = ContentManager(getRepository()).repository.config().shareHashtag
                    ContextCompat.getSystemService(it, ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText(tag, tag))
                }
                copyHashtagAndLog()
                pendingHashtagAction = TimedDelayAction(action)
                // Runs the pending share action once the hashtag notice has been shown
                postOnUiDelayed({
                    val pendingAction = pendingHashtagAction
                    pendingHashtagAction = null
                    removeHashtagFragment()
                    pendingAction?.run(this)
                }, 1000L)
            } else {
                action.run(this)
            }
        }
    }

    /**
     * Clearing the time first means no remaining notice time is saved afterwards. A commit after
     * state is saved throws, so exceptions are logged instead of propagated.
     */
    fun removeHashtagFragment() {
        hashtagCopiedTime = null
        try {
            val fragment =
                activity?.supportFragmentManager?.findFragmentByTag(TAG_HASHTAG_COPIED)
            if (fragment != null)
                activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)
                    ?.commit()
        } catch (e: Exception) {
            RemoteLog.releaseInstance.logWithThrowable("RemoteLog", "", e)
        }
    }

    /**
     * If an activity handles the story intent, the share proceeds. If the package is installed but
     * cannot handle it, a toast is shown, the package's background process is killed and opening
     * Instagram is scheduled 200 ms later, with any exception ignored. If the package is missing,
     * a not-installed alert is shown.
     */
    private fun shareToInstagram() {
        val callback = eventCallback
        logEvent("SHARE_IG")
        context?.also { context ->
            val manager = context.packageManager
            val intent = Intent("com.instagram.share.ADD_TO_STORY").apply { setPackage("com.instagram.android") }
                .also { it.type = "image/*" }
            if (manager.resolveActivity(intent, 0) != null) {
                showProperty(TaskWaitAction(InstagramStoriesAction()))
            } else if (context.isAppInstalled("com.instagram.android")) {
                val callback = eventCallback
                Toast.makeText(context, R.string.share_error_instagram_not_logged_in, Toast.LENGTH_LONG).show()
                try {
                    context.applicationContext.also {
                        (it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                            .killBackgroundProcesses("com.instagram.android")
                        DelayedScheduler.schedule(OpenInstagramAction(it), 200L)
                    }
                } catch (e: Exception) {

                }
            } else {
                val callback = eventCallback
                val resolver = DrawableResolver()
                val property = AlertProperty(
                    resolver.getString2(0), resolver.getString2(R.string.share_error_instagram_not_installed), false,
                    TAG_APP_NOT_INSTALLED
                )
                showProperty(property)
            }
        }
    }

    private fun showTouchInterceptor() {
        view!!.findViewById<TouchInterceptorView>(ViewIds.touchInterceptor).visibility = View.VISIBLE
    }

    /**
     * Records the URI so that a final onDestroy can revoke exactly the grants made here.
     */
    private fun grantInstagramUriPermission(context: Context, uri: Uri) {
        context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        grantedUris.add(uri)
    }

    /**
     * Gives every view the smallest current size with autosizing off, so autosizing cannot
     * override the size. For example, 14, 12 and 16 px all become 12 px. With no views the fold
     * stays at MAX_VALUE and nothing changes.
     */
    fun autoSizeTextViews(vararg textViews: TextView) {
        val textSize = textViews.fold(Float.MAX_VALUE) { result, textView -> textView.textSize.takeIf { it < result } ?: result }
        if (textSize != Float.MAX_VALUE)
            for (tv in textViews) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
    }


    /**
     * The source parameter is always sent. Content type and item id are added only when they are
     * non-null, so an event carries one to three parameters.
     */
    fun logEvent(eventName: String) {
        val logger = LoggerHolder.simplified
        val sourceScreen = getSourceScreen()
        val contentType = getContentType()
        val itemId = getItemId()
        val params = ArrayList<Pair<String, String>>(3)
        params.add("source" to sourceScreen)
        if (contentType != null) {
            params.add("content_type" to contentType)
        }
        if (itemId != null) {
            params.add("item_id" to itemId)
        }
        logger.logEvent(eventName, *params.toTypedArray())
    }

    /**
     * Cancels the delayed hide, dismisses the notice, the progress view and the interceptor, and
     * only then shows the error alert. The screen is therefore touchable behind it.
     */
    private fun handleDefaultError() {
        handler2.removeCallbacksAndMessages(null)
        removeHashtagFragment()
        hideProgress()
        hideTouchInterceptor()
        val resolver = DrawableResolver()
        val property = AlertProperty(
            resolver.getString2(0), resolver.getString2(R.string.alert_default_error_message), true,
            "AlertPropertyMaker.DEFAULT_ERROR"
        )
        showProperty(property)
    }

    private fun hideTouchInterceptor() {
        view!!.findViewById<TouchInterceptorView>(ViewIds.touchInterceptor).visibility = View.GONE
    }

    private fun hideProgress() {
        view!!.findViewById<Group>(ViewIds.groupProgress).visibility = View.GONE
    }

    /**
     * The view with this id inside the fragment's view, looked up once and cached until the view
     * is destroyed.
     */
    /** Static forms of the pending-action and result calls, for the Java listeners. */
    companion object {
        @JvmStatic
        fun getPendingHashtagAction(fragment: BaseSharePlaybackFragment): ShareAction? = fragment.pendingHashtagAction

        @JvmStatic
        fun setPendingHashtagAction(fragment: BaseSharePlaybackFragment, action: ShareAction?) {
            fragment.pendingHashtagAction = action
        }

        @JvmStatic
        fun removeHashtagFragmentAction(fragment: BaseSharePlaybackFragment) = fragment.removeHashtagFragment()

        @JvmStatic
        fun setTaskAndRunPending(fragment: BaseSharePlaybackFragment, result: BitmapDiskCache.CacheResult?) =
            fragment.setTaskAndRunPending(result)

        @JvmStatic
        fun shareToInstagram(fragment: BaseSharePlaybackFragment) = fragment.shareToInstagram()
    }

    /**
     * Caches each view by its id in viewCache. A failed lookup returns null without being stored,
     * so later calls search again.
     */
    fun findChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Any?, Any?>()
        }
        var found = viewCache[id] as View?
        if (found == null) {
            found = view?.findViewById(id) ?: return null
            viewCache[id] = found
        }
        return found
    }
}

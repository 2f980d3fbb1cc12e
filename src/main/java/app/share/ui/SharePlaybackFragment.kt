/*
 * Builds a shareable card for one piece of played content and snapshots it to a disk-cached
 * bitmap. The content type, item id and image resource travel in the arguments bundle that create
 * writes and the lazy properties read back. onViewCreated attaches an image-load listener and a
 * global-layout listener, then starts the image load. The static setters and shareSnapshot in the
 * companion let those listeners record readiness and ask for a snapshot. A snapshot is taken only
 * once both flags are set, and onDestroyView clears them for the next view.
 */
package app.share.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import app.attribution.BitmapDiskCache
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.dal.content.ContentType
import com.ralvenix.puremind.android.screens.audio.ContentModel
import com.ralvenix.puremind.android.ui.widget.cardview.CardViewConstraintLayout
import com.ralvenix.puremind.android.ui.widget.imageview.ImageViewWithLoadListener
import java.util.Locale

class SharePlaybackFragment : BaseSharePlaybackFragment() {

    interface OnShareFinishedListener {
        fun onShareFinished()
    }

    companion object Factory {
        /** The factory and its builder under the names BasicPlaybackActivity uses. */
        @JvmField
        val factory: Factory = this

        /**
         * Delegates to create, so both entry points write the same argument keys.
         */
        fun newInstance(model: ContentModel): SharePlaybackFragment = create(model)

        /** Static forms of the state and snapshot calls, for the layout and image listeners. */
        @JvmStatic
        fun isLayoutReady(fragment: SharePlaybackFragment) = fragment.layoutReady

        @JvmStatic
        fun setLayoutReady(fragment: SharePlaybackFragment, ready: Boolean) {
            fragment.layoutReady = ready
        }

        @JvmStatic
        fun isImageLoaded(fragment: SharePlaybackFragment) = fragment.imageLoaded

        @JvmStatic
        fun setImageLoaded(fragment: SharePlaybackFragment, loaded: Boolean) {
            fragment.imageLoaded = loaded
        }

        @JvmStatic
        fun shareSnapshot(fragment: SharePlaybackFragment, shouldShare: Boolean) = fragment.shareSnapshot(shouldShare)

        @JvmStatic
        fun getType(fragment: SharePlaybackFragment) = fragment.contentType

        /**
         * Keys carry the class name as a prefix and must match the reads below; the id is stored
         * through toString, so getItemId returns it as text.
         */
        fun create(model: ContentModel): SharePlaybackFragment = SharePlaybackFragment().apply {
            arguments = Bundle().apply {
                putInt("SharePlaybackFragment.contentType", model.contentType.toKey())
                putString("SharePlaybackFragment.eventContentId", model.id.toString())
                putInt("SharePlaybackFragment.imageResId", model.imageResId)
            }
        }
    }

    /**
     * Resolved on first access and then kept; getLayoutId, getContentType and the static getType
     * all read this one value.
     */
    private val contentType by lazy(ContentTypeProvider(this))
    /**
     * arguments!! throws if the fragment was built without create or newInstance.
     */
    val imageResId by lazy { arguments!!.getInt("SharePlaybackFragment.imageResId") }
    override fun getSourceScreen() = "player"
    /**
     * Locale.ROOT keeps the lowercased name the same on every device locale, for example under
     * Turkish casing rules.
     */
    override fun getContentType(): String? = contentType.name.lowercase(Locale.ROOT)
    override fun getItemId(): String? = arguments!!.getString("SharePlaybackFragment.eventContentId")

    /**
     * Only SOUND gets its own layout; every other type uses the default one.
     */
    override fun getLayoutId(): Int = when (contentType) {
        ContentType.SOUND -> R.layout.fragment_share_playback_sound
        else -> R.layout.fragment_share_playback
    }

    private var layoutReady = false

    /**
     * Does nothing when the host activity does not implement OnShareFinishedListener.
     */
    override fun onBackAction() {
        (activity as? OnShareFinishedListener)?.onShareFinished()
    }

    /**
     * Clearing both flags makes a new view wait for its own image load and layout before any
     * snapshot.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        layoutReady = false
        imageLoaded = false
    }

    private var imageLoaded = false

    // Renders the card into a cached bitmap once both the image and the layout are ready
    internal fun shareSnapshot(shouldShare: Boolean) {
        // If either flag is false, the call is a no-op and nothing retries it here; a detached
        // fragment with a null context is skipped too.
        if (imageLoaded && layoutReady) {
            context?.let { context ->
                val view = requireView().findViewById<CardViewConstraintLayout>(R.id.cardView)
                // The hex image id in the name gives each image its own cache entry, and repeat
                // snapshots of the same content reuse it.
                val cacheFile = BitmapDiskCache(view.drawToBitmap(),
                    "playback_" + Integer.toHexString(imageResId),
                    context)
                // When sharing, any file left under this name is deleted before startTask receives
                // the cache.
                if (shouldShare)
                    cacheFile.deleteFile(cacheFile.file)
                startTask(cacheFile)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True only on first creation and false after a restore; both listeners get it.
        val fresh = savedInstanceState == null

        // The listener is set before loadImage is called below, so a load that finishes during
        // that call still reaches it.
        requireView().findViewById<ImageViewWithLoadListener>(R.id.image).listener = ImageLoadListener(this, fresh)
        requireView().findViewById<ConstraintLayout>(R.id.layoutRoot)
            .viewTreeObserver.addOnGlobalLayoutListener(ShareButtonsListener(this, fresh))


        requireView().findViewById<ImageViewWithLoadListener>(R.id.image).loadImage(imageResId)
    }

}

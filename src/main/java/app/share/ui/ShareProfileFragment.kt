/*
 * Shows a profile stats card with minutes, days and sessions, and snapshots it to a disk-cached
 * bitmap for sharing. createArguments packs the three counts, newInstance attaches the bundle, and
 * onViewCreated fills each count with its plural unit text. The view then registers
 * ShareButtonsFlagListener, which reaches shareSnapshot through the static shareSnapshotOf. Unlike
 * the playback card, no readiness flags gate the snapshot.
 */
package app.share.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import app.attribution.BitmapDiskCache
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.ui.widget.cardview.CardViewConstraintLayout

class ShareProfileFragment : BaseSharePlaybackFragment() {

    companion object {

        /** Static form of [shareSnapshot], for [ShareButtonsFlagListener]. */
        @JvmStatic
        fun shareSnapshotOf(fragment: ShareProfileFragment, context: Context, shouldShare: Boolean) =
            fragment.shareSnapshot(context, shouldShare)

        @JvmStatic
        fun createArguments(minutes: Int, days: Int, sessions: Int): Bundle {
            val args = Bundle()
            args.putInt("ShareProfileFragment.minutes", minutes)
            args.putInt("ShareProfileFragment.days", days)
            args.putInt("ShareProfileFragment.sessions", sessions)
            return args
        }

        @JvmStatic
        fun newInstance(initParameters: Bundle): ShareProfileFragment {
            // The bundle is used as is; any count missing from it shows as 0.
            return ShareProfileFragment().apply { arguments = initParameters }
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_share_profile

    override fun onBackAction() {
        // Back closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun getSourceScreen() = "profile"
    /**
     * A profile share carries no content type or item id.
     */
    override fun getContentType(): String? = null
    override fun getItemId(): String? = null

    /**
     * requireView throws if this is called with no view; the fixed name "profile" means every
     * snapshot reuses one cache entry.
     */
    internal fun shareSnapshot(context: Context, shouldShare: Boolean) {
        val view = requireView().findViewById<CardViewConstraintLayout>(R.id.cardviewLeafs)
        val cacheFile = BitmapDiskCache(view.drawToBitmap(), "profile", context)
        if (shouldShare)
            cacheFile.deleteFile(cacheFile.file)
        startTask(cacheFile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key falls back to 0 on both paths.
        val minutes = arguments?.getInt("ShareProfileFragment.minutes", 0) ?: 0
        val days = arguments?.getInt("ShareProfileFragment.days", 0) ?: 0
        val sessions = arguments?.getInt("ShareProfileFragment.sessions", 0) ?: 0

        requireView().findViewById<TextView>(R.id.textMinutesCount).text = minutes.toString()
        // getQuantityString picks the plural form from the count; in English, 1 gives the singular
        // unit and 5 the plural.
        requireView().findViewById<TextView>(R.id.textMinuteUnits).text = resources.getQuantityString(R.plurals.minutes, minutes)
        requireView().findViewById<TextView>(R.id.textDaysCount).text = days.toString()
        requireView().findViewById<TextView>(R.id.textDaysUnits).text = resources.getQuantityString(R.plurals.days, days)
        requireView().findViewById<TextView>(R.id.textSessionsCount).text = sessions.toString()
        requireView().findViewById<TextView>(R.id.textSessionUnits).text = resources.getQuantityString(R.plurals.sessions, sessions)
        // The flag is false after a restore, so the listener can tell a first creation apart.
        requireView().findViewById<ConstraintLayout>(R.id.layoutRoot)
            .viewTreeObserver.addOnGlobalLayoutListener(ShareButtonsFlagListener(this, savedInstanceState == null))
    }
}

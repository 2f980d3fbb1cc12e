/*
 * Lays out a vertical list in which each section takes two adapter positions: a title row followed
 * by a horizontal card row backed by its own ContentAdapter. All card rows share one recycled-view
 * pool and one image loader. Padding dimensions are read once and cached. When a card row is
 * recycled, its horizontal scroll state is saved under its adapter position and restored the next
 * time that position is bound. Callers replace sections in place and then notify.
 */
package app.audio.cards

import android.graphics.Rect
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.GlideImageLoader
import app.ui.decoration.CenterSnapHelper
import app.ui.decoration.GridSpacingDecoration
import com.ralvenix.puremind.android.R
import app.audio.playback.ui.ContentPlaylist as ContentGroupModel
import com.ralvenix.puremind.android.ui.widget.FixedHeightRecyclerView

class GroupAdapter(
    private val listener: ContentSelectListener?,
    private val cardSize: Size) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

    private val sharedPool = RecyclerView.RecycledViewPool()

    private var mainCardPadding: Int? = null

    private var recyclerPadding: Rect? = null

    internal var sections: List<ContentGroupModel> = mutableListOf()

    private val scrollStates = HashMap<Int, Parcelable?>()

    private val sharedCache = GlideImageLoader()

    /**
     * Two rows per section; for example, 3 sections give 6 positions.
     */
    override fun getItemCount(): Int {
        return 2 * sections.size
    }

    /**
     * Even positions are titles and odd positions are card rows.
     */
    override fun getItemViewType(position: Int) = if (position % 2 == 0) 1 else 2

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {

        val itemType = getItemViewType(position)

        // Both rows of a section map to it; for example, positions 4 and 5 both read section 2.
        val section = sections[position / 2]

        when (itemType) {
            1 -> {
                holder.itemView.apply {
                    //section title
                    findViewById<TextView>(R.id.sectionTitle).text = section.title
                }
            }
            2 -> {
                val recycler = holder.itemView as RecyclerView
                val contentAdapter = (recycler.adapter as? ContentAdapter)

                //restore the saved scroll state of this row
                val list = scrollStates[position]
                // Restored before the items change, so the layout manager applies the saved
                // position on its next layout pass.
                if (list != null) {
                    recycler.layoutManager?.onRestoreInstanceState(list)

                }

                contentAdapter?.apply {

                    // The items setter copies section.items into the ContentAdapter's own list.
                    items = section.items

                    notifyDataSetChanged()

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return when (viewType) {
            2 -> {
                //cards row
                parent.context.run {

                    val firstChoiceHeight = cardSize.height

                    // The padding is computed on the first card row and cached, so every later row
                    // reuses the same Rect.
                    val fixedHeightRecycler = FixedHeightRecyclerView(this, firstChoiceHeight, recyclerPadding ?: Rect(
                        resources.getDimensionPixelSize(R.dimen.cardRecyclerPaddingLeft),
                        resources.getDimensionPixelSize(R.dimen.cardRecyclerPaddingTop),
                        resources.getDimensionPixelSize(R.dimen.cardRecyclerPaddingRight),
                        resources.getDimensionPixelSize(R.dimen.cardRecyclerPaddingBottom)
                    ).also { recyclerPadding = it })

                    fixedHeightRecycler.apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // Each row gets its own ContentAdapter, but all rows share the listener
                        // and the one image loader.
                        adapter = ContentAdapter(sharedCache, listener, cardSize)
                        addItemDecoration(
                            GridSpacingDecoration(
                                (mainCardPadding ?: resources.getDimensionPixelSize(R.dimen.mainCardPadding))
                                    .also { mainCardPadding = it },
                                0
                            )
                        )
                        isNestedScrollingEnabled = false
                        // Sharing works because every row uses ContentAdapter with the same view
                        // types and the same card size.
                        setRecycledViewPool(sharedPool)
                        onFlingListener = null
                        CenterSnapHelper().attachToRecyclerView(this)
                    }
                    return GroupViewHolder(fixedHeightRecycler)
                }
            }
            else -> {
                //section row
                LayoutInflater.from(parent.context).run {
                    val item = inflate(R.layout.list_item_group_title, parent, false)
                    return GroupViewHolder(item)
                }
            }
        }
    }

    override fun onViewRecycled(holder: GroupViewHolder) {
        // The state is stored under the holder's layout position, so it belongs to that position
        // rather than to a section.
        val position = holder.layoutPosition
        //only card rows keep a scroll state
        if (getItemViewType(position) == 2) {

            val layoutManager = (holder.itemView as? FixedHeightRecyclerView)?.layoutManager
            //If recycling occurs, scroll state is saved here
            if (layoutManager != null) {
                // Replaces any earlier state saved for this position.
                scrollStates[position] = layoutManager.onSaveInstanceState()
            }
        }
    }

    class GroupViewHolder(item: View) : RecyclerView.ViewHolder(item) {}

}

/*
 * Shows a flat list of section titles and tip cards from the mutable items list, where each
 * ListItem subclass fixes its own view type. The view type picks the layout to inflate, and both
 * layouts are held by the same TipViewHolder. onBindViewHolder looks up views by id on every bind,
 * fills them from the item, attaches a click listener to the tip card and sets the card's bottom
 * margin from the type of the item after it. The owner fills items and the two margin fields
 * before binding; the adapter never changes them itself.
 */
package app.tips.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ImageLoader
import app.view.ids.ViewIds
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.ui.widget.cardview.CardViewConstraintLayout

class TipsListAdapter(private val loader: ImageLoader) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * These values are stored in ListItem.viewType by the subclass constructors, so getItemViewType
   * can read them straight from the item.
   */
  companion object {
    private const val VIEW_TYPE_TITLE = 0
    private const val VIEW_TYPE_TIP = 1
  }

  /**
   * Read directly by getItemCount, getItemViewType and binding, so its size and order must match
   * what the RecyclerView was last told.
   */
  @JvmField
  val items = mutableListOf<ListItem>()
  /**
   * Set below a tip card when the item after it is another tip.
   */
  @JvmField
  var tipBottomMargin = 0
  /**
   * Set below a tip card when the item after it is a section title.
   */
  @JvmField
  var titleBottomMargin = 0
  @JvmField
  var selectedItem: TipsListCallback? = null

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int {
    return items[position].viewType
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any view type other than the title value inflates the tip layout.
    val resId = when (viewType) {
      VIEW_TYPE_TITLE -> R.layout.list_item_tips_list_title
      else -> R.layout.list_item_tips_list_tip
    }

    return TipViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(resId, parent, false)
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as TipViewHolder

    when (getItemViewType(position)) {
      VIEW_TYPE_TITLE -> {
        // The cast holds because the view type came from this same item, and only TitleItem
        // carries VIEW_TYPE_TITLE.
        val item = items[position] as TitleItem
        holder.itemView.run {
          findViewById<TextView>(ViewIds.sectionTitle).text = item.title
        }
      }
      VIEW_TYPE_TIP -> {
        val item = items[position] as TipItem
        holder.itemView.run {
          findViewById<TextView>(ViewIds.title).text = item.title
          findViewById<TextView>(ViewIds.description).text = item.description
          // imageRes may be null, and the placeholder drawable is passed along with it.
          loader.loadImage(findViewById<ImageView>(ViewIds.image), item.imageRes, R.drawable.placeholder_tips)
          findViewById<CardViewConstraintLayout>(ViewIds.tipCard)
              .setOnClickListener(TipItemClickListener(this@TipsListAdapter, item))

          // No margin after the last item; otherwise it depends on the type of the next item.
          (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = if (position == items.size - 1) {
            0
          } else {
            // Example with items Title, Tip, Tip, Title, Tip: position 1 gets tipBottomMargin,
            // position 2 gets titleBottomMargin and position 4 (the last) gets 0.
            if (getItemViewType(position + 1) == VIEW_TYPE_TIP) {
              tipBottomMargin
            } else {
              titleBottomMargin
            }
          }
        }
      }
    }
  }

  /**
   * Each subclass passes a fixed view type, so the adapter never needs to test the class to pick a
   * layout.
   */
  sealed class ListItem(val viewType: Int)

  class TitleItem(val title: String) : ListItem(VIEW_TYPE_TITLE)

  class TipItem(
      @JvmField
      val tipId: Int,
      val title: String,
      val description: String,
      val imageRes: Int?
  ) : ListItem(VIEW_TYPE_TIP)
}

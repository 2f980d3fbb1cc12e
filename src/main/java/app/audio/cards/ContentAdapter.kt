/*
 * Binds one horizontal row of audio cards, choosing a program or a single layout by the model's
 * class, sizing every card to cardSize and passing taps to the optional listener. Text and image
 * colors come from the card's style resource; each style is resolved once and kept in themeCache.
 * Progress bars on program cards get a drawable built under the card's style, and each holder owns
 * one. When a rebound holder changes style, its old drawable goes back to drawablePool under its
 * style, so it is reused rather than built anew. The caller assigns items and then notifies the
 * adapter.
 */
package app.audio.cards

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ImageLoader
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.screens.audio.ContentModel
import com.ralvenix.puremind.android.screens.audio.ProgramModel
import com.ralvenix.puremind.android.screens.audio.SingleModel

class ContentAdapter(
    private val loader: ImageLoader,
    @JvmField val callback: ContentSelectListener?,
    private val cardSize: Size
) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    /**
     * Keyed by style resource. The null key holds the all-black fallback, so a card without a
     * style also costs only one lookup after the first.
     */
    private val themeCache = HashMap<Int?, ThemeColors>()

    /**
     * Idle progress drawables grouped by style; each set holds only drawables that no holder
     * currently owns.
     */
    private val drawablePool = HashMap<Int, HashSet<ProgressDrawableHolder>>(5)

    /**
     * The setter copies into the list created here instead of replacing it, so the adapter always
     * reads the same list object. It does not notify, so the caller must.
     */
    var items: List<ContentModel> = mutableListOf()
        set(value) {
            val list = field as MutableList
            list.clear()
            list.addAll(value)
        }

    /**
     * Checks the cache first. On a miss, a non-null style is resolved through
     * ThemeColors.fromTheme and a null style maps to ThemeColors.none. Either result is stored
     * under that key.
     */
    private fun colorsOf(context: Context, @StyleRes theme: Int?): ThemeColors {
        return themeCache[theme] ?: theme?.let { themeId ->
            ThemeColors.fromTheme(themeId, context).also { themeCache[theme] = it }
        } ?: ThemeColors.none.also { themeCache[theme] = it }
    }

    /**
     * A pooled drawable is removed from its set before it is handed out, so no two holders own the
     * same one. Only an empty set leads to a new drawable, inflated through a ContextThemeWrapper
     * so its attributes resolve against the given style.
     */
    private fun obtainProgressDrawable(@StyleRes theme: Int, context: Context): ProgressDrawableHolder {
        return drawablePool.poolOf(theme).let { pool ->
            pool.firstOrNull()?.also { pool -= it }
                ?: ProgressDrawableHolder(theme, ContextThemeWrapper(context, theme).getDrawable(R.drawable.progress_bar))
        }
    }

    override fun getItemCount() = items.size

    /**
     * 1 marks a program card and 2 any other model; onCreateViewHolder maps the same codes to
     * layouts.
     */
    override fun getItemViewType(position: Int) = if (items[position] is ProgramModel) 1 else 2

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {

        val item = items[position]

        // Set on every bind so a tap reports the item now at this position. With a null callback,
        // taps do nothing.
        holder.itemView.setOnClickListener {
            callback?.onItemSelected(item)
        }

        when (getItemViewType(position)) {
            1 -> {
                item as ProgramModel

                holder.itemView.apply {

                    val res = resources

                    // A holder that already owns a drawable of this style keeps it and the pool is
                    // not touched. A holder owning one of another style hands it back first. With
                    // a null style this block is skipped and the holder keeps what it had.
                    item.theme?.let { theme ->
                        val drawable = holder.cachedDrawable?.let { sameSlot ->
                            if (sameSlot.theme == theme) sameSlot
                            else {
                                drawablePool.poolOf(sameSlot.theme) += sameSlot
                                obtainProgressDrawable(theme, context)
                            }
                        } ?: obtainProgressDrawable(theme, context)
                        //return a drawable of another theme to the pool

                        //request a drawable for this theme from the pool (a new drawable is created only if the pool has none)

                        holder.cachedDrawable = drawable

                        findViewById<ProgressBar>(R.id.progressBar).progressDrawable = drawable.drawableInner
                    }

                    //load preview image for program card
                    findViewById<ImageView>(R.id.image)
                        .also { image -> loader.loadImage(image, item.imageCard, null) }

                    //program title
                    findViewById<TextView>(R.id.title).text = item.title
                    //program description
                    findViewById<TextView>(R.id.description).text = item.description

                    //progress max
                    findViewById<ProgressBar>(R.id.progressBar).max = item.durationSec
                    //progress
                    findViewById<ProgressBar>(R.id.progressBar).progress = item.completedSec
                    //program progress: sessions overview, "Well done!", or session number from total sessions
                    findViewById<TextView>(R.id.progressText).text = when (item.completedSec) {
                        // Nothing started yet. For example, durationSec 5 picks the plural form
                        // for 5 and shows it with the minutes range from dateCreated to duration.
                        // When both counts are 0 this branch wins, because when tests its branches
                        // in order.
                        0 -> {
                            res.getString(R.string.card_details_sessions_overview,
                                res.getQuantityString(
                                    R.plurals.card_details_number_of_sessions,
                                    item.durationSec,
                                    item.durationSec
                                ),
                                item.dateCreated,
                                item.duration)
                        }
                        // Every step done, for example 5 of 5.
                        item.durationSec -> {
                            res.getString(R.string.card_details_well_done)
                        }
                        else -> {
                            // Part way through. For example, completedSec 2 and durationSec 5 are
                            // passed as the strings "2" and "5".
                            res.getString(R.string.card_details_session_number_from_total_sessions,
                                item.completedSec.toString(),
                                item.durationSec.toString()
                            )
                        }
                    }

                    //program "Not Localized" marker
                    findViewById<TextView>(R.id.programNotLocalized).visibility =
                        if (item.isFlagged) View.GONE else View.VISIBLE

                    //program "New" marker
                    findViewById<TextView>(R.id.newLabel).visibility =
                        if (item.flagState == true) View.VISIBLE else View.GONE

                    // A card with no style gets ThemeColors.none, so all four colors are black.
                    val colors = colorsOf(context, item.theme)

                    findViewById<TextView>(R.id.title).setTextColor(
                        colors.primaryColor
                    )

                    findViewById<TextView>(R.id.description).setTextColor(
                        colors.secondaryColor
                    )

                    findViewById<TextView>(R.id.progressText).setTextColor(
                        colors.accentColor
                    )

                    findViewById<ImageView>(R.id.image).setBackgroundColor(
                        colors.backgroundImesColor
                    )
                }
            }
            2 -> {
                item as SingleModel

                holder.itemView.apply {

                    val res = resources

                    //load image
                    findViewById<ImageView>(R.id.singleImage)
                        .also { image ->
                            loader.loadImage(image, item.artwork, null)
                        }

                    //set title
                    findViewById<TextView>(R.id.singleTitle).text = item.title

                    //set duration
                    findViewById<TextView>(R.id.singleDuration).text = res.getString(R.string.card_details_duration, item.duration)

                    //lock icon
                    findViewById<ImageView>(R.id.singleLock).apply {
                        visibility = if (item.isFree) View.GONE else View.VISIBLE
                    }

                    findViewById<TextView>(R.id.singleNotLocalized).apply {
                        visibility = if (item.isFlagged) View.GONE else View.VISIBLE
                    }

                    //new marker
                    findViewById<TextView>(R.id.singleLabelNew).visibility =
                        if (item.flagState == true) View.VISIBLE else View.GONE

                    val colors = colorsOf(context, item.theme)

                    findViewById<TextView>(R.id.singleTitle).setTextColor(colors.primaryColor)

                    findViewById<TextView>(R.id.singleDuration).setTextColor(colors.accentColor)

                    // The tint list is the one built once in ThemeColors, so binding creates no
                    // new ColorStateList.
                    ImageViewCompat.setImageTintList(findViewById(R.id.singleLock), colors.accentTint)

                    findViewById<ImageView>(R.id.singleImage).setBackgroundColor(colors.backgroundImesColor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Any unknown view type falls back to the single layout.
        val layoutId = when(viewType) {
            1 -> R.layout.list_item_program
            2 -> R.layout.list_item_single_big
            else -> R.layout.list_item_single_big
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        // Overwrites the size from the layout XML so every card is exactly cardSize wide and high.
        view.layoutParams.apply {
            width = cardSize.width
            height = cardSize.height
        }

        return ContentViewHolder(view)
    }

    class ContentViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The progress drawable this holder owns now, kept so that a later bind with another style
         * can return it to the pool.
         */
        var cachedDrawable: ProgressDrawableHolder? = null
    }

    /**
     * theme records the style the drawable was built under, which is the key of the pool it goes
     * back to.
     */
    class ProgressDrawableHolder(val theme: Int, val drawableInner: Drawable?)

    /**
     * Four colors resolved from one style, plus a tint list built from the accent color.
     */
    private class ThemeColors(
        @ColorInt val primaryColor: Int,
        @ColorInt val secondaryColor: Int,
        accentColor: Int,
        @ColorInt val backgroundImesColor: Int
    ) {

        val accentColor = accentColor
            @ColorInt get
        val accentTint = ColorStateList.valueOf(accentColor)

        companion object {
            // Fallback used for cards with no style.
            val none = ThemeColors(Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK)

            // Resolves each attribute against the style layered over the context's theme. values
            // holds the results in the order of attrs, so indices 0 to 3 below must match that
            // order. resolveAttribute with resolveRefs set to true follows references, so tv.data
            // holds the final color value. One TypedValue is reused for all four attributes.
            fun fromTheme(@StyleRes themeId: Int, context: Context): ThemeColors {
                val attrs = intArrayOf(
                    R.attr.primary_clr,
                    R.attr.secondary_clr,
                    R.attr.accent_clr,
                    R.attr.bg_sounds
                )

                val values = IntArray(attrs.size)

                val wrappedContext = ContextThemeWrapper(context, themeId)

                val tv = TypedValue()
                attrs.indices.forEach { index ->
                    wrappedContext.theme.resolveAttribute(attrs[index], tv, true)
                    values[index] = tv.data
                }

                val primaryClr = values[0]
                val secondaryClr = values[1]
                val accentClr = values[2]
                val backgroundClr = values[3]

                return ThemeColors(primaryClr, secondaryClr, accentClr, backgroundClr)
            }
        }

    }

    /**
     * Creates an empty set the first time a style is used, so callers can add and remove without a
     * null check.
     */
    private fun HashMap<Int, HashSet<ProgressDrawableHolder>>.poolOf(@StyleRes id: Int) =
        getOrPut(id) { HashSet(4) }
}

// The card fields under the names the binder above reads. A program card counts sessions: its
// progress is the steps started out of all steps, and its overview shows the minutes range.
private val ContentModel.theme: Int? get() = themeResId
private val ProgramModel.imageCard: Int get() = imageResId
private val ProgramModel.durationSec: Int get() = totalStepsCount
private val ProgramModel.completedSec: Int get() = position
private val ProgramModel.dateCreated: Int get() = minDurationMinutes
private val ProgramModel.duration: Int get() = maxDurationMinutes
private val SingleModel.artwork: Int get() = imageResId
private val SingleModel.duration: Int get() = durationMinutes
// A single without access shows the lock.
private val SingleModel.isFree: Boolean get() = isAvailable
/**
 * Routes the binder's tap call to onContentSelected.
 */
private fun ContentSelectListener.onItemSelected(item: ContentModel) = onContentSelected(item)

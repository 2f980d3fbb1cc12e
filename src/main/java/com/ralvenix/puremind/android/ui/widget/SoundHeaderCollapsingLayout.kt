/*
 * Collapsing header for an AppBarLayout, with a back button, image, title, description and bottom
 * panel found by id after inflation. While the header is attached, a single offset listener tied
 * to the parent AppBarLayout maps the scroll offset to a 0–1 progress value. That value blends the
 * background colour, fades the image and description, pins and centres the back button, and moves
 * the title. Children can be given transition names built from one prefix.
 */
package com.ralvenix.puremind.android.ui.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.ralvenix.puremind.android.R
import kotlin.math.abs
import kotlin.math.min

class SoundHeaderCollapsingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var backButton: View? = null
    private var image: ImageView? = null
    private var title: TextView? = null
    private var description: TextView? = null
    private var background: View? = null
    private var bottomPanel: View? = null

    private var onBackClickListener: OnClickListener? = null
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private val colorEvaluator = ArgbEvaluator()
    private var startColor = 0
    private var endColor = 0

    private var startTranslationX = 0

    private var endTranslationX = 0

    /**
     * Absent attributes leave their field at 0; both colours must be non-zero for the background
     * blend to run.
     */
    init {

        // styleable indices: 2 start color, 0 end color, 3 start translation X, 1 end translation X
        context.obtainStyledAttributes(attrs, R.styleable.SoundHeaderCollapsingLayout).apply {
            if (hasValue(2)) {
                startColor = getColor(2, 0)
            }
            if (hasValue(0)) {
                endColor = getColor(0, 0)
            }
            if (hasValue(3)) {
                startTranslationX =
                    getDimensionPixelSize(3, 0)
            }
            if (hasValue(1)) {
                endTranslationX =
                    getDimensionPixelSize(1, 0)
            }
            recycle()
        }
    }

    /**
     * The backButton null check keeps the lookups to a single run across onFinishInflate and
     * onAttachedToWindow; missing ids leave null views, which every use tolerates.
     */
    private fun initViews() {
        if (backButton == null) {
            backButton = findViewById(R.id.back)
            image = findViewById(R.id.image)
            title = findViewById(R.id.title)
            description = findViewById(R.id.description)
            background = findViewById(R.id.bg)
            bottomPanel = findViewById(R.id.bottomPanel)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initViews()
        // The listener field is read at click time, so setOnBackClickListener works even after
        // attach. While it is null, clicks are ignored.
        backButton?.setOnClickListener { onBackClickListener?.onClick(it) }
        (parent as? AppBarLayout)?.let {
            // Reusing one instance lets onDetachedFromWindow remove exactly what was added.
            if (offsetListener == null) {
                offsetListener = SoundOffsetListener()
            }
            it.addOnOffsetChangedListener(offsetListener!!)
        }
    }

    override fun onDetachedFromWindow() {
        val abl = parent as? AppBarLayout
        offsetListener?.also {
            abl?.removeOnOffsetChangedListener(it)
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * Each child gets a distinct name under one prefix. Example: "sound7" gives "sound7.image",
     * "sound7.title" and so on. The call has no effect before the views are found.
     */
    fun setCustomTransitionName(transitionName: String) {
        image?.transitionName = "$transitionName.image"
        title?.transitionName = "$transitionName.title"
        description?.transitionName = "$transitionName.description"
        background?.transitionName = "$transitionName.bg"
        bottomPanel?.transitionName = "$transitionName.bottomPanel"
    }

    fun setDescription(text: String?) {
        description?.text = text
    }

    fun setImage(imageResId: Int) {
        image?.setImageResource(imageResId)
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        onBackClickListener = listener
    }

    fun setTitle(text: String?) {
        title?.text = text
    }


private inner class SoundOffsetListener : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val availableScroll = appBarLayout.totalScrollRange
        val progress = abs(verticalOffset.toFloat() / availableScroll)
        // The description fades at twice the scroll rate, capped at 1. Progress 0.3 gives alpha
        // 0.4, and any progress of 0.5 or more hides it fully.
        val descriptionProgress = min(1f, 2 * progress)

        background?.let {
            if (startColor != 0 && endColor != 0) {
                it.setBackgroundColor(
                    colorEvaluator.evaluate(
                        progress,
                        startColor,
                        endColor
                    ) as Int
                )
            }
        }

        description?.let {
            it.alpha = (1 - descriptionProgress)
        }

        image?.let {
            // Example: progress 0.5 gives alpha 0.35.
            it.alpha = (1 - progress * 1.3F)
        }

        backButton?.let {
            // Undoes the scroll and centres the button in the minimumHeight strip. Offset -150,
            // minimumHeight 56 and height 40 give 150 + 8 = 158, using integer division.
            it.translationY = - verticalOffset.toFloat() + (minimumHeight - it.height) / 2
        }
        // The description keeps the start offset at every progress value; only the title moves
        // between start and end.
        description?.translationX = startTranslationX.toFloat()

        title?.let {
            // At full collapse, the title is centred in the visible minimumHeight strip; the shift
            // is scaled linearly by progress.
            it.translationY =
                (availableScroll + minimumHeight - it.bottom - (minimumHeight - it.height) / 2) * progress
            it.translationX = startTranslationX + (endTranslationX - startTranslationX) * progress
        }
    }
}
}

/*
 * Drives a header placed inside an AppBarLayout, restyling its children as the bar collapses.
 * Child views are looked up by id after inflation. While the header is attached, one offset
 * listener is registered with the parent AppBarLayout. The listener turns the scroll offset into a
 * 0–1 progress value that blends the background colour, fades the image, holds the toolbar in
 * place and moves the title. Toolbar back clicks go to a TipHeaderClickListener, which reaches
 * this layout's state through the companion getters.
 */
package com.ralvenix.puremind.android.screens.tip

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.GlideImageLoader
import app.ui.common.ImageLoader
import app.tip.TipHeaderClickListener
import com.google.android.material.appbar.AppBarLayout
import com.ralvenix.puremind.android.R

class TipHeaderCollapsingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var toolbar: Toolbar? = null
    private var image: ImageView? = null
    private var title: TextView? = null
    private var background: View? = null
    private var progressBar: ProgressBar? = null

    private var onBackClickListener: OnClickListener? = null
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private val colorEvaluator = ArgbEvaluator()
    private val imageLoader: ImageLoader = GlideImageLoader()
    private var startColor = 0
    private var endColor = 0

    private var startTranslationX = 0

    private var endTranslationX = 0

    /**
     * Each attribute is applied only if present; otherwise it stays 0, and a 0 colour turns off
     * the background blend.
     */
    init {

        // styleable indices: 2 start color, 0 end color, 3 start translation X, 1 end translation X
        context.obtainStyledAttributes(attrs, R.styleable.TipHeaderCollapsingLayout).apply {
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
     * The null check on toolbar makes the lookup run once, even though this is called from both
     * onFinishInflate and onAttachedToWindow. Views whose ids are absent stay null, and every
     * later use is null-safe.
     */
    private fun initViews() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar)
            image = findViewById(R.id.image)
            title = findViewById(R.id.title)
            background = findViewById(R.id.bg)
            progressBar = findViewById(R.id.progress)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initViews()
        toolbar?.setNavigationOnClickListener(TipHeaderClickListener(this))
        (parent as? AppBarLayout)?.let {
            // One listener instance is kept so that onDetachedFromWindow removes the same object
            // that was added, and a later re-attach adds it again.
            if (offsetListener == null) {
                offsetListener = TipOffsetListener()
            }
            it.addOnOffsetChangedListener(offsetListener!!)
        }
    }

    override fun onDetachedFromWindow() {
        // The parent is read before super runs; removal happens only if the parent is still an
        // AppBarLayout.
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

    fun setImage(imageResId: Int) {
        // Like the other setters, this does nothing until the child views have been found.
        image?.let { imageLoader.loadImage(it, imageResId, null) }
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        onBackClickListener = listener
    }

    fun setProgress(progress: Int, maxProgress: Int) {
        progressBar?.let {
            // The max is set first so the new progress is not clamped against the old max.
            it.max = maxProgress
            it.progress = progress
        }
    }

    fun setTitle(text: String?) {
        title?.text = text
    }

    private inner class TipOffsetListener : AppBarLayout.OnOffsetChangedListener {

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val availableScroll = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 when expanded down to -totalScrollRange when collapsed.
            // Example: range 300 and offset -150 give progress 0.5.
            val progress = Math.abs(verticalOffset.toFloat() / availableScroll)

            background?.let {
                // Both colours must be non-zero. At progress 0.5, the colour is halfway between
                // startColor and endColor in ARGB.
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

            image?.let {
                // The image fades faster than the scroll: at progress 0.5 alpha is 0.35, and it
                // reaches 0 near progress 0.77.
                it.alpha = (1 - progress * 1.3F)
            }

            // Cancels the header's upward scroll so the toolbar stays visually fixed. An offset of
            // -150 moves it 150 px down.
            toolbar?.translationY = - verticalOffset.toFloat()

            title?.let {
                // At progress 1, the title's bottom lands at availableScroll + minimumHeight -
                // (minimumHeight - height)/2, which centres it in the still-visible minimumHeight
                // strip. Example: range 300, minimumHeight 56, bottom 200 and height 20 give 300 +
                // 56 - 200 - 18 = 138. The centring term uses integer division.
                it.translationY =
                    (availableScroll + minimumHeight - it.bottom - (minimumHeight - it.height) / 2) * progress
                // Linear interpolation: start 0, end 72 and progress 0.5 give 36 px.
                it.translationX = startTranslationX + (endTranslationX - startTranslationX) * progress
            }
        }
    }

    companion object {
        /** The listener TipHeaderClickListener hands the toolbar's back clicks to. */
        @JvmStatic
        fun getOnBackClickListener(layout: TipHeaderCollapsingLayout): OnClickListener? = layout.onBackClickListener

        @JvmStatic
        fun getToolbar(layout: TipHeaderCollapsingLayout): Toolbar? = layout.toolbar
    }
}

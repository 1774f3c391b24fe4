/*
 * Shows a level badge image in a frame that is smaller than the drawn image. In max-width mode,
 * the single inner image view is measured as a square larger than the frame's smaller side. It is
 * then shifted up and to the left. Clipping is turned off so the overflow stays visible.
 * Max-height mode measures children normally. The image is loaded through the supplied loader,
 * with a placeholder.
 */
package io.wondrous.sns.levels.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import kotlin.math.min

class LevelBadgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This single params object is reused and resized on every max-width measure of the image
     * view.
     */
    private val imageLayoutParams: MarginLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    private val innerImageView: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            adjustViewBounds = false
            // This runs on the parent frame, not the image, when the lazy view is first created.
            this@LevelBadgeView.clipToPadding = false
        }
    }

    /**
     * Only MODE_MAX_WIDTH or MODE_MAX_HEIGHT is accepted; check throws IllegalStateException for
     * any other value.
     */
    var sizeMode = MODE_MAX_WIDTH
        set(value) {
            check(value == MODE_MAX_WIDTH || value == MODE_MAX_HEIGHT)
            field = value

            invalidate()
        }

    init {
        // Forces left-to-right layout, so the negative translations always move the image left.
        ViewCompat.setLayoutDirection(this, 0)
        clipChildren = false
        clipToPadding = false

        context.obtainStyledAttributes(attrs, R.styleable.SnsLevelBadgeView).run {
            // A missing attribute falls back to MODE_MAX_WIDTH. An out-of-range value goes through
            // the setter's check and throws.
            sizeMode = getInt(R.styleable.SnsLevelBadgeView_sns_badgeFitMode, MODE_MAX_WIDTH)

            recycle()
        }

        // Adds the image at index 0 without requesting a new layout pass.
        addViewInLayout(innerImageView, 0, imageLayoutParams)
        if (isInEditMode) {
            innerImageView.setImageResource(R.drawable.sns_levels_badge_placeholder_inset)
        }
    }

    public override fun measureChildWithMargins(child: View?, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        if (sizeMode == MODE_MAX_HEIGHT) {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
            return
        }

        if (child === innerImageView) {
            // Enlarge the image as a square from the smaller parent side and shift it up and to the left
            val parentSize = min(MeasureSpec.getSize(parentWidthMeasureSpec), MeasureSpec.getSize(parentHeightMeasureSpec))
            // For example, a 120×90 parent gives a side of 90. The square is round(90 / 0.6666667)
            // = 135. The translations are then about −36.3 on x and −18.6 on y.
            val squareSize = Math.round(parentSize / 0.6666667f)

            // This mutates the shared params in place and reassigns them to the child.
            val newLayoutParams = imageLayoutParams.also {
                it.width = squareSize
                it.height = squareSize
            }
            child?.layoutParams = newLayoutParams

            child?.translationX = -0.26916668f * squareSize
            child?.translationY = -0.1375f * squareSize

            super.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY), widthUsed,
                    MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY),
                    heightUsed)
        } else {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        }
    }

    /**
     * The placeholder drawable is the same one shown in the layout editor.
     */
    fun loadBadgeImage(loader: SnsImageLoader, imageUrl: String?) {
        val options = SnsImageLoader.ImageOptions.builder()
                .placeholderRes(R.drawable.sns_levels_badge_placeholder_inset)
                .build()
        loader.loadImage(imageUrl, innerImageView, options)
    }

    companion object {
        const val MODE_MAX_WIDTH = 1
        const val MODE_MAX_HEIGHT = 2
    }
}

/*
 * Positions an ad image with its own scale matrix. Choosing a custom mode switches the view to
 * matrix scaling, and the matrix is recomputed whenever the frame or the drawable changes.
 */
package com.aa.swipe.ads.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView for ad media with scale types ImageView lacks: crop anchored at the top, or the image
 * scaled to the view's width and pinned to the top or bottom edge.
 */
class AdImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class CustomScaleType { TOP_CROP, FIT_TOP, FIT_BOTTOM }

    private var customScaleType: CustomScaleType? = null

    fun setCustomScaleType(type: CustomScaleType) {
        customScaleType = type
        scaleType = ScaleType.MATRIX
        updateMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    /**
     * Returns early, keeping the current matrix, until a mode is set, a drawable exists and both
     * the padded area and the drawable's intrinsic size are positive. Intrinsic size is -1 for
     * drawables without one.
     */
    private fun updateMatrix() {
        val type = customScaleType ?: return
        val d = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || dw <= 0f || dh <= 0f) return

        // Example: a 400x600 area and a 200x100 image. TOP_CROP takes scale max(2, 6) = 6, giving
        // a 1200x600 image; dx = -400 centres it and the overflow falls off both sides. FIT_BOTTOM
        // takes scale 2 and dy = 600 - 200 = 400.
        val scale = when (type) {
            CustomScaleType.TOP_CROP -> maxOf(viewWidth / dw, viewHeight / dh)
            CustomScaleType.FIT_TOP, CustomScaleType.FIT_BOTTOM -> viewWidth / dw
        }
        val dx = (viewWidth - dw * scale) / 2f
        val dy = if (type == CustomScaleType.FIT_BOTTOM) viewHeight - dh * scale else 0f
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
    }
}

/*
 * Computes dash lengths for a ring-shaped GradientDrawable stroke; call updateStrokeRadius before
 * applyStroke, or the radius is still 0.
 */
package io.wondrous.sns.livechat

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

class RingStrokeState(
    private val mDrawable: GradientDrawable,
    private val mWidth: Int,
    private val mCount: Int
) {
    private var radius = 0f

    fun applyStroke(@ColorInt color: Int) {
        mDrawable.setStroke(mWidth, color, radius, radius)
    }

    fun updateStrokeRadius(view: View) {
        // The radius is passed to setStroke as both dash width and gap, so each is circumference /
        // mCount. For example, height 100, width 4 and count 24 give 96π/24 ≈ 12.57.
        radius = ((view.height - mWidth) * Math.PI / mCount).toFloat()
    }
}

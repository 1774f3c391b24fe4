/*
 * Rounds a view by installing an outline provider that builds a rounded rectangle from the view's
 * measured size and the current radius.
 */
package io.wondrous.sns.views.delegates

import android.graphics.Outline
import android.os.Build.VERSION_CODES
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

@RequiresApi(VERSION_CODES.LOLLIPOP)
class RoundOutlineDelegate(val view: View, var radius: Float = 0f) : ViewDelegate() {
    init {
        view.clipToOutline = true
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is read each time the outline is requested, so later changes to it
                // apply on the next outline computation.
                outline.setRoundRect(
                    0,
                    0,
                    this@RoundOutlineDelegate.view.measuredWidth,
                    this@RoundOutlineDelegate.view.measuredHeight,
                    radius
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Zero becomes half the height once; after that the radius is nonzero and stays fixed on
        // later resizes.
        if (radius == 0f)
            radius = h / 2f
    }
}

/*
 * Clips a view to a rounded rectangle by installing an outline provider that rebuilds the path
 * from the view's current size.
 */
package io.wondrous.sns.androidx.core.view

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.Px
import androidx.annotation.RequiresApi

/**
 * Clips this view to its bounds with the given corner radii, in the order top-left, top-right,
 * bottom-right, bottom-left (as GradientDrawable.setCornerRadii).
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun View.setCornerRadii(@Px topLeft: Int, @Px topRight: Int, @Px bottomRight: Int, @Px bottomLeft: Int) {
    // Path.addRoundRect takes an x and a y radius for each corner, so each value is repeated to
    // make circular corners; topLeft 8 gives 8f, 8f.
    val radii = floatArrayOf(
        topLeft.toFloat(), topLeft.toFloat(),
        topRight.toFloat(), topRight.toFloat(),
        bottomRight.toFloat(), bottomRight.toFloat(),
        bottomLeft.toFloat(), bottomLeft.toFloat()
    )
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Width and height are read when the outline is asked for, not when this is set up,
            // when the view may not be laid out yet.
            val path = Path().apply {
                addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), radii, Path.Direction.CW)
            }
            // Before API 30 (R) an outline only takes convex paths, which a rounded rectangle is,
            // hence setConvexPath there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) outline.setPath(path) else outline.setConvexPath(path)
        }
    }
    // Without this the outline only shapes the shadow; with it drawing is clipped to the rounded
    // shape.
    clipToOutline = true
}

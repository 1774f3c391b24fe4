/*
 * Adapts an Android Drawable into a Compose Painter, reporting its intrinsic size and drawing it
 * stretched to the area Compose gives.
 */
package com.aa.swipe.v3.discovery.presentation.view

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.roundToInt

class DrawablePainter(
    private val drawable: Drawable,
) : Painter() {

    /**
     * A negative width or height is reported as Unspecified, so layout sizes the image from its
     * constraints instead.
     */
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            // This means there is no intrinsic size
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}

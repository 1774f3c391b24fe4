/*
 * Draws a shadow behind a composable by having the framework Paint cast a blurred shadow layer
 * under a rounded rect the size of the element. softShadow only wraps drawSoftShadow in
 * drawBehind, so the shadow is painted before the element's own content. With clearInterior, the
 * drawing goes into an offscreen layer so that the rect itself can be erased afterwards.
 */
package app.photogrid

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

object SoftShadow {

    /**
     * Draws a soft shadow behind the composable as a blurred rounded rect of
     * the element's size, shifted down by [offsetY].
     *
     * When [clearInterior] is set, the area covered by the element itself is
     * erased so only the shadow around it remains visible.
     */
    fun Modifier.softShadow(
        color: Color,
        cornerRadius: Dp,
        blurRadius: Dp,
        offsetY: Dp,
        alpha: Float = 1f,
        clearInterior: Boolean = false,
    ): Modifier = drawBehind {
        drawSoftShadow(color, alpha, cornerRadius, blurRadius, offsetY, clearInterior, this)
    }

    private fun drawSoftShadow(
        color: Color,
        alpha: Float,
        cornerRadius: Dp,
        blurRadius: Dp,
        offsetY: Dp,
        clearInterior: Boolean,
        scope: DrawScope,
    ) {
        // The alpha argument scales the color's own alpha. A color alpha of 0.5 with alpha 0.4
        // gives 0.2.
        val shadowColor = color.copy(alpha = color.alpha * alpha)
        val cr = with(scope) { cornerRadius.toPx() }
        val blur = with(scope) { blurRadius.toPx() }
        val oy = with(scope) { offsetY.toPx() }
        val canvas = scope.drawContext.canvas

        val paint = Paint()
        val fp = paint.asFrameworkPaint()
        fp.color = shadowColor.toArgb()
        // The same shadowColor fills the rect and its blurred copy. The copy is shifted down by
        // oy, with no horizontal shift.
        fp.setShadowLayer(blur, 0f, oy, shadowColor.toArgb())

        if (clearInterior) {
            // The layer extends past the element by blur plus the offset on every side so the
            // shadow is not cut off. Blur 8px and offset 4px give a 12px margin.
            val pad = blur + abs(oy)
            canvas.nativeCanvas.saveLayer(-pad, -pad, scope.size.width + pad, scope.size.height + pad, null)
        }

        canvas.drawRoundRect(0f, 0f, scope.size.width, scope.size.height, cr, cr, paint)

        if (clearInterior) {
            val clearPaint = android.graphics.Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            // CLEAR erases only inside the offscreen layer. It removes the rect's own fill but
            // leaves the blur outside it and keeps whatever was drawn beneath the layer.
            canvas.nativeCanvas.drawRoundRect(
                0f, 0f, scope.size.width, scope.size.height,
                cr, cr, clearPaint,
            )
            // restore composites the layer back and pairs with the saveLayer above, so both sit
            // under the same condition.
            canvas.nativeCanvas.restore()
        }
    }
}

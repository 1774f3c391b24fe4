package com.meetme.util.android.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt

/**
 * Draws a circle with a shadow layer. Below API 28 a filled circle in the shadow colour is drawn
 * behind it, offset by the shadow offset.
 */
class RoundShadowDrawable(val radius: Float, val shadowRadius: Float, val shadowDx: Float = 0F, val shadowDy: Float = 0F, @ColorInt val shadowColor: Int) : Drawable() {

    val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // The fill is transparent, so this paint shows only its shadow layer.
        shadowPaint.color = Color.TRANSPARENT
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)

        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.color = shadowColor
    }

    override fun draw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val checkpoint = canvas.save()
            try {
                // Draw the fill behind the circle, offset like the shadow.
                canvas.translate(shadowDx, shadowDy)
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fillPaint)
            } finally {
                // Restoring undoes the translate, so the main circle is drawn at the centre of the
                // bounds.
                canvas.restoreToCount(checkpoint)
            }
        }

        // This circle is drawn after the fill, so it sits on top of it.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, shadowPaint)
    }

    override fun setAlpha(alpha: Int) {
        // Alpha reaches the shadow layer of shadowPaint only; the fill drawn below API 28 ignores it.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.argb(Color.alpha(shadowColor) * alpha / 255, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)))
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The colour filter also applies to shadowPaint only.
        shadowPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

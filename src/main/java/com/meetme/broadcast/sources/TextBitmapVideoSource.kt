/*
 * Stamps text, and optionally a color tint, onto each bitmap pushed to the base bitmap video
 * source before its pixels are sent as frames. The base class runs transformBitmap once per pushed
 * bitmap and then repeats the resulting bytes, so the text is drawn once per push. Every drawing
 * setting is read from one TextData.
 */
package com.meetme.broadcast.sources

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.core.graphics.withTranslation
import io.reactivex.Observable

/**
 * Draws text over each pushed bitmap before it is encoded.
 */
internal class TextBitmapVideoSource(
    private val textData: TextData,
    frameDelayMs: Long = 3000L
) : BitmapVideoSource(frameDelayMs) {
    /**
     * Builds the TextData from separate arguments, with the same defaults as TextData's own.
     */
    constructor(
        text: CharSequence,
        @ColorInt color: Int = Color.WHITE,
        textSizePx: Float = 18f,
        padding: Int = 0,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
        xPosition: Float = .5f,
        yPosition: Float = .25f,
        @ColorInt bitmapOverlayColor : Int? = null,
        frameDelayMs: Long = 3000L
    ) : this(
        TextData(
            text = text,
            color = color,
            textSizePx = textSizePx,
            padding = padding,
            alignment = alignment,
            xPosition = xPosition,
            yPosition = yPosition,
            bitmapOverlayColor = bitmapOverlayColor
        ),
        frameDelayMs
    )

    override fun transformBitmap(bitmap: Observable<Bitmap>): Observable<Bitmap> =
        bitmap.map {
            // Drawing needs a mutable ARGB_8888 bitmap, so copy when the input is not one.
            val mutableBitmap = if (!it.isMutable || it.config != Bitmap.Config.ARGB_8888) {
                // copy can return null, and the exception then becomes an error in the frame
                // stream instead of a frame.
                requireNotNull(it.copy(Bitmap.Config.ARGB_8888, true)) {
                    "Unable to create a Mutable/ARGB_8888 Bitmap"
                }
            } else {
                // When the bitmap is already mutable ARGB_8888, the caller's own bitmap is drawn
                // on.
                it
            }

            val canvas = Canvas(mutableBitmap)

            val bitmapOverlayColor = textData.bitmapOverlayColor
            if (bitmapOverlayColor != null) {
                // SRC_ATOP tints only where the bitmap already has pixels and leaves transparent
                // areas clear.
                canvas.drawColor(bitmapOverlayColor, PorterDuff.Mode.SRC_ATOP)
            }

            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = textData.color
                textSize = textData.textSizePx
            }

            val paddingLeft = textData.padding
            val textLayout = StaticLayout(
                textData.text,
                textPaint,
                canvas.width - paddingLeft,
                textData.alignment,
                1f,
                0f,
                false
            )

            // Canvas and bitmap share a width, so this works out to padding times xPosition: width
            // 640, padding 40 and xPosition .5 give 20.
            val xPositionPx = (mutableBitmap.width - (canvas.width - paddingLeft)) * textData.xPosition
            // Height 480, layout height 80 and yPosition .25 put the top of the text at 100.
            val yPositionPx = (mutableBitmap.height - textLayout.height) * textData.yPosition

            canvas.withTranslation(xPositionPx, yPositionPx) {
                textLayout.draw(this)
            }

            mutableBitmap
        }
}

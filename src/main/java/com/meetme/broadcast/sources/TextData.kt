package com.meetme.broadcast.sources

import android.graphics.Color
import android.text.Layout
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

/**
 * Data used when rendering text onto the canvas.
 *
 * @see com.meetme.broadcast.sources.TextBitmapVideoSource
 */
data class TextData(
    val text: CharSequence,
    @ColorInt val color: Int = Color.WHITE,
    val textSizePx: Float = 18f,
    val padding: Int = 0,
    val alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
    @FloatRange(from = 0.0, to = 1.0) val xPosition: Float = .5f,
    @FloatRange(from = 0.0, to = 1.0) val yPosition: Float = .25f,
    /** Optional color drawn over the bitmap before the text */
    @ColorInt val bitmapOverlayColor : Int? = null
)

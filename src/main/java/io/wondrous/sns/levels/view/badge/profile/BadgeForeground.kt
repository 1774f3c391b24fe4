/*
 * Holds one gradient foreground layer of a profile badge as read from JSON, converting the stored
 * degrees and hex strings on every access.
 */
package io.wondrous.sns.levels.view.badge.profile

import android.graphics.Color
import android.graphics.Rect
import com.google.gson.annotations.SerializedName

data class BadgeForeground(
    @SerializedName("colors")
    private val hexColors: Array<String>,

    @SerializedName("positions")
    val positions: FloatArray,

    @SerializedName("angle")
    private val angle: Double,

    @SerializedName("corner-radius")
    val cornerRadius: Int,

    @SerializedName("inset")
    val inset: Rect?
) {

    val angleRadians: Float
        get() {
            return Math.toRadians(angle).toFloat()
        }

    /**
     * Recomputed on each read; Color.parseColor throws on a malformed string.
     */
    val parsedColors: IntArray
        get() = hexColors.map(Color::parseColor).toIntArray()
}

package app.reaction

import android.graphics.Bitmap
import F1.r_2
import M0.f_2

/**
 * bitmap may be null. Equality compares bitmap, index, position and size.
 */
data class ReactionOverlay(
    val bitmap: Bitmap?,
    val index: Int,
    val position: f_2,
    val size: r_2
)

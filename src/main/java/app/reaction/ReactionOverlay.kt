package app.reaction

import android.graphics.Bitmap
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Offset

/**
 * Holds an optional reaction bitmap with its index, its Offset position and its IntSize size.
 */
data class ReactionOverlay(
    val bitmap: Bitmap?,
    val index: Int,
    val position: Offset,
    val size: IntSize
)

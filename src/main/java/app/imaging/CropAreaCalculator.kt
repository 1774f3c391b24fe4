package app.imaging

import android.util.Size
import app.telmelix.upload.UploadCropSpec
import kotlin.math.min

internal object CropAreaCalculator {
    /**
     * Computes a centered square crop using floor division for the offsets. Returns `null` when
     * the width or height is not positive.
     */
    fun computeCenterSquare(size: Size): UploadCropSpec? {
        val width = size.width
        val height = size.height
        if (width <= 0 || height <= 0) return null
        val side = min(width, height)
        // 1920x1080 gives side 1080, left 420 and top 0. For 5x2, floor division gives left 1.
        val left = (width - side) / 2
        val top = (height - side) / 2
        return UploadCropSpec(
            left = left.toDouble(),
            top = top.toDouble(),
            width = side.toDouble(),
            height = side.toDouble(),
        )
    }
}

package app.photopicker

import android.graphics.RectF

/**
 * Immutable snapshot of UI state for image cropping.
 */
data class ImageCroppingState(
    val regionToRestore: RectF? = null,
    val shouldGenerateCrop: Boolean = false,
    val isManuallyAdjusted: Boolean = false,
    val isProcessing: Boolean = false,
    val isCropping: Boolean = false,
)

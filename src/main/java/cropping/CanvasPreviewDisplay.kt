/*
 * Holds a preview bitmap together with a boolean isOwned flag.
 */
package cropping

import android.graphics.Bitmap

data class CanvasPreviewDisplay(
    val bitmap: Bitmap,
    val isOwned: Boolean
)

package app.telmelix.upload

import android.graphics.RectF

/**
 * Metadata for a single photo being uploaded.
 */
data class UploadImageMetadata(
    val id: String,
    val cropRegion: RectF?,
    val caption: String?,
    val isPrimary: Boolean,
)

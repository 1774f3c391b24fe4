package app.telmelix.upload2

/**
 * Defaults describe an idle state: not processing, zero progress, no photos.
 */
data class PhotoPreprocessingState(
    val isProcessing: Boolean = false,
    val progress: Float = 0f,
    val currentPhotoIndex: Int = 0,
    val totalPhotos: Int = 0,
    /** Number of photos that are below the minimum size */
    val undersizedPhotoCount: Int = 0
)

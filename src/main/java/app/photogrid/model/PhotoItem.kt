package app.photogrid.model

import app.telmelix.crop.CropRegion

/**
 * A photo shown in a grid cell. tileImageUri is the pre-cropped tile when there is one; cropRegion
 * is applied to displayUri otherwise. overlay is null for a settled photo.
 */
data class PhotoItem(
    val photoId: String,
    val displayUri: String,
    val tileImageUri: String? = null,
    val caption: String? = null,
    val cropRegion: CropRegion? = null,
    val showVerifiedBadge: Boolean = false,
    val overlay: PhotoOverlay? = null,
)

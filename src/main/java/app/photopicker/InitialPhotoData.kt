/*
 * Holds a photo's starting values; only uri is required, the rest default to null or false.
 */
package app.photopicker

import app.telmelix.crop.CropRegion

data class InitialPhotoData(
    val id: String? = null,
    val uri: String,
    val cropRegion: CropRegion? = null,
    val tileImageUri: String? = null,
    val caption: String? = null,
    val isPrimary: Boolean = false,
)

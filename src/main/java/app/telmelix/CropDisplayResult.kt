package app.telmelix

import app.telmelix.upload.UploadCropSpec

/** 
 * Result of crop display computation.
 * Holds the crop spec and tile image to display, if any.
 */
data class CropDisplayResult(
    val cropSpec: UploadCropSpec? = null,
    val tileImageUri: String? = null
)

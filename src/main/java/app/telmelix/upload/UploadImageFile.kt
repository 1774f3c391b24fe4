package app.telmelix.upload

import android.net.Uri
import android.util.Size

/**
 * Pairs an image URI with its original pixel size, keyed by id.
 */
data class UploadImageFile(
    val id: String,
    /** URI of the image file. */
    val fileUri: Uri,
    val originalSize: Size,
)

/*
 * Internal replacement request like the pending data but without a local id; the id and source are
 * nullable.
 */
package app.photopicker

import app.telmelix.upload.PhotoSource
import app.telmelix.upload2.PreprocessedPhoto

internal data class PendingReplaceRequest(
    val replacePhotoId: String?,
    val replaceIndex: Int,
    val replacePhotoSource: PhotoSource?,
    val photo: PreprocessedPhoto,
)

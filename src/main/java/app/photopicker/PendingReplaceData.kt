/*
 * Pairs the id, index and source being replaced with the preprocessed replacement photo and its
 * local id.
 */
package app.photopicker

import app.telmelix.upload.PhotoSource
import app.telmelix.upload2.PreprocessedPhoto

data class PendingReplaceData(
    val replacePhotoId: String?,
    val replaceIndex: Int,
    val replacePhotoSource: PhotoSource?,
    val localId: String,
    val photo: PreprocessedPhoto,
)

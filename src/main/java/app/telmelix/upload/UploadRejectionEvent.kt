/*
 * Pairs an upload id with a failure reason, which may be null.
 */
package app.telmelix.upload

import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason

data class UploadRejectionEvent(
    val uploadId: String,
    val reason: NullableOfUserPhotosPhotoAddFailureReason?,
)

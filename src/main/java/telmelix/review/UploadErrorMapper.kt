/*
 * Converts upload errors into FailureRecord values: each UploadError subtype maps to a single
 * record, and a server rejection is narrowed further by its failure reason.
 */
package telmelix.review

import app.telmelix.upload.FailureRecord
import com.e2p.feature.telmelix.domain.model.UploadError
import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason

// --- Mapping helpers ---

fun UploadError.toErrorType(): FailureRecord = when (this) {
    is UploadError.HttpError -> FailureRecord.HTTP_ERROR
    is UploadError.NetworkError -> FailureRecord.NETWORK_ERROR
    is UploadError.StorageError -> FailureRecord.STORAGE_ERROR
    is UploadError.ServerRejection -> reason.toRejectionType()
    is UploadError.Other -> FailureRecord.UNKNOWN_ERROR
}

/**
 * Extends the nullable reason type, so a null reason and any reason not listed below both fall to
 * the else branch and yield REJECTED_OTHER.
 */
fun NullableOfUserPhotosPhotoAddFailureReason?.toRejectionType(): FailureRecord = when (this) {
    // For example, a DuplicatePhoto rejection becomes REJECTED_DUPLICATE.
    NullableOfUserPhotosPhotoAddFailureReason.DuplicatePhoto -> FailureRecord.REJECTED_DUPLICATE
    NullableOfUserPhotosPhotoAddFailureReason.BadPhoto -> FailureRecord.REJECTED_BAD_PHOTO
    NullableOfUserPhotosPhotoAddFailureReason.PhotoCollectionFull -> FailureRecord.REJECTED_COLLECTION_FULL
    NullableOfUserPhotosPhotoAddFailureReason.FailedToFetchPhotoUrl -> FailureRecord.REJECTED_FAILED_URL_FETCH
    else -> FailureRecord.REJECTED_OTHER
}

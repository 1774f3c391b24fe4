/*
 * Models photo-upload failures as a sealed Exception hierarchy, so callers can match every case.
 * Storage faults carry a FileErrorCode, HTTP failures a status code, transport failures the
 * underlying Throwable, server rejections a nullable reason, and any other case a plain message.
 * StorageError and ServerRejection build their message from their reason instead of storing one.
 */
package com.e2p.feature.telmelix.domain.model

import app.telmelix.upload.FileErrorCode
import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason

/**
 * Errors that can occur while uploading a photo.
 * Sealed to enforce exhaustive handling.
 */
sealed class UploadError : Exception() {

    companion object

    data class StorageError(val reason: FileErrorCode) : UploadError() {

        override val message: String

            get() {
                // Each of the four codes returns its own fixed text, so a new FileErrorCode needs
                // its own branch here.
                when (this.reason) {
                    FileErrorCode.DISK_FULL
                    -> return "Device storage full."

                    FileErrorCode.FILE_NOT_FOUND
                    -> return "Missing file"

                    FileErrorCode.CANNOT_READ_FILE
                    -> return "Cannot read file."

                    FileErrorCode.OTHER
                    -> return "Storage error. Please try again."
                }
            }
    }

    data class HttpError(val statusCode: Int) : UploadError()

    data class NetworkError(val exception: Throwable) : UploadError()

    data class ServerRejection(val reason: NullableOfUserPhotosPhotoAddFailureReason?) : UploadError() {

        override val message: String

            get() {
                // For example, DuplicatePhoto yields the text "DuplicatePhoto", while a null
                // reason falls back to the generic text.
                val name
                        =
                    this.reason?.name
                return name ?: "Server rejected photo"
            }

        /** True when the rejection reason is one of the known [rejectionReasons]. */
        val isKnownReason: Boolean

            get() = this.reason in Companion.rejectionReasons

        /**
         * isKnownReason is false for a null reason and for any reason outside these four.
         */
        companion object {
            /** Rejection reasons the server is known to report. */
            val rejectionReasons: Set<NullableOfUserPhotosPhotoAddFailureReason> = setOf(
                NullableOfUserPhotosPhotoAddFailureReason.DuplicatePhoto,
                NullableOfUserPhotosPhotoAddFailureReason.PhotoCollectionFull,
                NullableOfUserPhotosPhotoAddFailureReason.BadPhoto,
                NullableOfUserPhotosPhotoAddFailureReason.FailedToFetchPhotoUrl
            )
        }
    }

    /**
     * The message comes straight from the constructor, not from a reason.
     */
    data class Other(override val message: String) : UploadError()
}

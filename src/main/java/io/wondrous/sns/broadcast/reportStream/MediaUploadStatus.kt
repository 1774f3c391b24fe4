/*
 * Models the states of a media upload as a closed set: progress, failure, a finished single-file
 * or multipart upload, cancellation, or nothing set yet.
 */
package io.wondrous.sns.broadcast.reportStream

sealed class MediaUploadStatus {

    data class InProgress(val progress: Double): MediaUploadStatus()

    data class Error(val error: Throwable): MediaUploadStatus()

    data class CompleteFileUpload(val mediaUrl: String): MediaUploadStatus()

    data class CompleteMultiPartUpload(val uploadId: String, val eTags: List<String>): MediaUploadStatus()

    object Cancelled: MediaUploadStatus()

    // No status has been set
    object None: MediaUploadStatus()
}

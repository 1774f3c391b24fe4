/*
 * Reports a multipart upload either as a progress value or as finished with its ETags.
 */
package io.wondrous.sns.data.model.media

sealed class UploadMultiPartProgress {
    data class InProgress(val progress: Double) : UploadMultiPartProgress()
    data class Complete(val eTags: List<String>) : UploadMultiPartProgress()
}

/*
 * Sealed states for a whole multipart upload: overall progress, or completion with its eTags.
 */
package io.wondrous.sns.api.tmg.media.response

sealed class TmgUploadMultiPartProgress {
    data class InProgress(val progress: Double) : TmgUploadMultiPartProgress()
    data class Complete(val eTags: List<String>) : TmgUploadMultiPartProgress()
}

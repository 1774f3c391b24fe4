/*
 * Holds a multipart upload id and its part URLs, as MultiPartUpload does but without file data.
 */
package io.wondrous.sns.data.model.media

data class UploadMultipartResponse(
    val uploadId: String,
    val uploadPartUrls: List<String>
)

/*
 * Describes where a file goes: either one upload URL, or a multipart upload id with a list of
 * per-part URLs.
 */
package io.wondrous.sns.data.model.media

import io.wondrous.sns.util.FileData

/**
 * Subclasses override fileData in their own constructors, so it counts in their equals and copy.
 */
sealed class MediaUploadData(
    open val fileData: FileData
) {
    data class SingleFileUpload(
        val url: String,
        override val fileData: FileData
    ) : MediaUploadData(fileData)

    data class MultiPartUpload(
        val uploadId: String,
        val uploadPartUrls: List<String>,
        override val fileData: FileData
    ) : MediaUploadData(fileData)
}

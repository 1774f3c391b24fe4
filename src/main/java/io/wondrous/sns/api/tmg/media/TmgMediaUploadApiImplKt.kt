package io.wondrous.sns.api.tmg.media

import io.wondrous.sns.api.tmg.media.response.TmgIndividualPartProgress
import io.wondrous.sns.api.tmg.media.response.TmgUploadMultiPartProgress
import io.wondrous.sns.util.maxChunkBytes

fun TmgIndividualPartProgress.toUploadMultiPartProgress(sizeInBytes: Long): TmgUploadMultiPartProgress =
    computeMultiPartProgress(this, sizeInBytes)

/**
 * Maps the progress of a single part to the progress of the whole upload,
 * using only the total size of the file.
 */
internal fun computeMultiPartProgress(
    progress: TmgIndividualPartProgress,
    sizeInBytes: Long
): TmgUploadMultiPartProgress {
    // Always yields `InProgress`; the overall `Complete` is emitted by the caller once all parts
    // finish.
    return when (progress) {
        is TmgIndividualPartProgress.InProgress -> {
            // fraction of the file covered by the chunks before this one,
            // plus the progress reported for this chunk
            val completeChunks = progress.chunkIndex * maxChunkBytes() * 1.0 / sizeInBytes
            val working = progress.progress
            TmgUploadMultiPartProgress.InProgress(completeChunks + working)
        }
        is TmgIndividualPartProgress.Complete -> {
            // This chunk is done, so count (chunkIndex + 1) full chunks
            // Make sure we don't try and go beyond 1.0
            val reported = (progress.chunkIndex * 1.0 + 1.0) * maxChunkBytes() / sizeInBytes
            TmgUploadMultiPartProgress.InProgress(progress = Math.min(1.0, reported))
        }
    }
}

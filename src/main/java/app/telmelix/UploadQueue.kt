package app.telmelix

import app.telmelix.upload.UploadCompletionEvent
import app.telmelix.upload.UploadFailureEvent
import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import app.telmelix.upload.UploadQueueItem
import app.telmelix.upload.UploadRejectionEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Queue for managing photo upload tasks and progress.
 */
interface UploadQueue {
    /** Adds files with their metadata to the queue. */
    suspend fun enqueue(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig
    )

    /** Hot stream of the current queue items. */
    fun observeQueue(): StateFlow<List<UploadQueueItem>>

    /**
     * Unlike observeQueue, these SharedFlow streams carry no guaranteed current value. A collector
     * that starts late may miss events already emitted. Each element type is given by the
     * signature.
     */
    fun observeProgress(): SharedFlow<UploadRejectionEvent>
    fun observeResults(): SharedFlow<UploadFailureEvent>
    fun observeCompletions(): SharedFlow<UploadCompletionEvent>

    suspend fun cancel(id: String)

    suspend fun retryAll()

    suspend fun remove(id: String)

    suspend fun cancelAll()
}

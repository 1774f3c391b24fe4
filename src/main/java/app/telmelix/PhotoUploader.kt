package app.telmelix

import app.telmelix.upload.UploadImageEncodingConfig
import app.telmelix.upload.UploadImageFile
import app.telmelix.upload.UploadImageMetadata
import app.telmelix.upload.UploadQueueItem
import app.telmelix.upload.UploadStatus
import com.e2p.feature.telmelix.domain.model.UploadError
import com.e2p.network._openapigen.photouploadv3._enum.NullableOfUserPhotosPhotoAddFailureReason
import kotlinx.coroutines.flow.Flow

/**
 * Manages photo uploads to the backend.
 */
interface PhotoUploader {
    /**
     * Observe upload progress and results.
     * Emits updates whenever upload state changes.
     */
    fun observePhotos(): Flow<List<UploadQueueItem>>

    /**
     * Start uploading files to the backend.
     * @param files List of image files to upload
     * @param metadata Metadata for each file
     * @param encodingConfig Image encoding settings
     */
    suspend fun upload(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig
    )

    /**
     * Upload files and return the count of files that were enqueued.
     */
    suspend fun uploadAndCount(
        files: List<UploadImageFile>,
        metadata: List<UploadImageMetadata>,
        encodingConfig: UploadImageEncodingConfig
    ): Int

    /**
     * Retry a specific failed upload.
     * @param id ID of the failed upload
     */
    suspend fun retryPhoto(id: String)

    /**
     * Delete an uploaded photo.
     * @param id ID of the photo
     */
    suspend fun deletePhoto(id: String)

    /**
     * Get upload state for a specific item.
     * @param id ID of the upload item
     * @return Current state or null if not found
     */
    suspend fun getPhoto(id: String): UploadQueueItem?

    /**
     * Check if any uploads are pending or in progress.
     */
    suspend fun hasPendingUploads(): Boolean

    /**
     * Get count of active uploads.
     */
    suspend fun getPendingCount(): Int

    /**
     * Cancel all pending uploads.
     */
    suspend fun cancelUploads()

    /**
     * Get all photo upload items (current snapshot).
     * @return List of current upload items
     */
    suspend fun getPhotos(): List<UploadQueueItem>

    /**
     * Get upload items filtered by status.
     * @param status Filter criteria
     * @return Items matching the specified status
     */
    suspend fun getPhotosByStatus(status: UploadStatus): List<UploadQueueItem>

    /**
     * Retry failed uploads.
     * @param maxRetries Maximum retry attempts per item
     * @return List of items that were retried
     */
    suspend fun retryFailed(maxRetries: Int): List<UploadQueueItem>

    /**
     * Put items left in UPLOADING (e.g. by a killed process) back to PENDING.
     * @return Number of items reset
     */
    suspend fun resetUploadingToPending(): Int

    /**
     * Set listener for success callbacks.
     * @param listener Callback receiving three string values
     */
    fun setSuccessListener(listener: ((String, String, String?) -> Unit)?)

    /**
     * Set listener for error callbacks.
     * @param listener Callback receiving (queueItemId, error)
     */
    fun setErrorListener(listener: ((String, UploadError) -> Unit)?)

    /**
     * Set listener for failure callbacks with server reason code.
     */
    fun setFailureListener(listener: ((String, NullableOfUserPhotosPhotoAddFailureReason?) -> Unit)?)
}

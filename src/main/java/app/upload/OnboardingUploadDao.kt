/*
 * Declares suspend operations over upload queue items, plus a Flow of the whole list.
 * resetToPending is the only member with a body: it reads an item by id and writes a changed copy
 * back through update.
 */
package app.upload

import kotlinx.coroutines.flow.Flow

interface OnboardingUploadDao {
    suspend fun getByStatus(status: String): List<UploadQueueItemEntity>

    suspend fun getAll(): List<UploadQueueItemEntity>

    suspend fun getById(id: String): UploadQueueItemEntity?

    suspend fun insertAll(items: List<UploadQueueItemEntity>)

    suspend fun deleteById(id: String)

    /**
     * This is not a suspend function, because the returned Flow does its work when it is
     * collected.
     */
    fun observeAll(): Flow<List<UploadQueueItemEntity>>

    suspend fun hasAny(): Boolean

    suspend fun countByStatus(status: String): Int

    suspend fun getRetryable(maxRetries: Int): List<UploadQueueItemEntity>

    // Puts an existing item back into the pending state with its progress and attempts cleared
    suspend fun resetToPending(id: String) {
        // An unknown id makes the call a no-op, so no row is created. Every field other than the
        // three changed below keeps its read value.
        val item = getById(id) ?: return
        update(item.copy(status = "PENDING", progress = 0.0, attempts = 0))
    }

    suspend fun count(): Int

    suspend fun update(item: UploadQueueItemEntity)

    suspend fun updateStatus(
        id: String,
        status: String,
        lastAttempt: Long,
    )

    suspend fun updateProgress(
        id: String,
        progress: Double,
    )

    suspend fun markUploaded(
        id: String,
        cdnUrl: String,
        serverPhotoId: String?,
    )

    suspend fun updateStatusWithError(
        id: String,
        status: String,
        error: String?,
        attempts: Int,
        lastAttempt: Long,
    )
}

/*
 * Room access for onboarding upload batches: batch rows, item rows pairing a batch id with an
 * upload id, and results keyed by upload id. Reads go from batches to upload ids to results.
 * Writes and deletes that touch several tables run in one transaction.
 */
package app.upload

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UploadBatchDao {
    /**
     * IGNORE keeps an already stored conflicting batch row, while its items still get inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBatch(batch: OnboardingUploadBatchEntity)

    /**
     * REPLACE overwrites conflicting item rows, so re-enqueueing the same pairs does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<OnboardingUploadBatchItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveResult(result: UploadResultEntity)

    @Query("""
        SELECT * FROM onboarding_upload_batch
        ORDER BY createdAt ASC
        """)
    suspend fun getBatches(): List<OnboardingUploadBatchEntity>

    @Query("""
        SELECT uploadId FROM onboarding_upload_batch_item
        WHERE batchId = :batchId
        """)
    suspend fun getUploadIds(batchId: String): List<String>

    @Query("""
        SELECT * FROM upload_result
        WHERE uploadId IN (:uploadIds)
        """)
    suspend fun getResults(uploadIds: List<String>): List<UploadResultEntity>

    @Query("""
        DELETE FROM onboarding_upload_batch
        WHERE batchId = :batchId
        """)
    suspend fun removeBatch(batchId: String)

    @Query("""
        DELETE FROM onboarding_upload_batch_item
        WHERE batchId = :batchId
        """)
    /**
     * Deletes only this batch's item rows; the batch row stays until removeBatch.
     */
    suspend fun lockBatch(batchId: String)

    /**
     * Both inserts commit or roll back together; for example, ids [a, b] for batch B give items
     * (B, a) and (B, b).
     */
    @Transaction
    suspend fun enqueueUploads(
        batch: OnboardingUploadBatchEntity,
        uploadIds: List<String>
    ) {
        insertBatch(batch)
        insertItems(uploadIds.map { uploadId ->
            OnboardingUploadBatchItemEntity(batchId = batch.batchId, uploadId = uploadId)
        })
    }

    @Transaction
    suspend fun deleteBatch(batchId: String) {
        lockBatch(batchId)
        removeBatch(batchId)
    }

    /**
     * Strict less-than: rows stamped exactly at olderThan are kept.
     */
    @Query("""
        DELETE FROM upload_result
        WHERE resolvedAt < :olderThan
        """)
    suspend fun deleteResultsBefore(olderThan: Long)

    @Query("""
        DELETE FROM onboarding_upload_batch
        WHERE createdAt < :olderThan
        """)
    suspend fun deleteBatchesBefore(olderThan: Long)

    @Query("""
        DELETE FROM onboarding_upload_batch_item
        WHERE batchId IN (SELECT batchId FROM onboarding_upload_batch WHERE createdAt < :olderThan)
        """)
    suspend fun deleteItemsBefore(olderThan: Long)

    /**
     * Each table is compared against the same cutoff on its own timestamp column, in this order,
     * inside one transaction.
     */
    @Transaction
    suspend fun pruneBefore(olderThan: Long) {
        deleteBatchesBefore(olderThan)
        deleteItemsBefore(olderThan)
        deleteResultsBefore(olderThan)
    }
}

/*
 * A Room insert adapter that writes one onboarding upload batch row and replaces any existing row
 * that conflicts on a unique key.
 */
package app.upload

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class OnboardingUploadBatchInserter : EntityInsertAdapter<OnboardingUploadBatchEntity>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `onboarding_upload_batch` (`batchId`,`userId`,`createdAt`,`numberOfPhotos`,`skippedCount`) VALUES (?,?,?,?,?)"

    /**
     * Placeholder indexes are 1-based and follow the column order in createQuery. The two Int
     * counts are widened to Long for bindLong.
     */
    public override fun bind(statement: SQLiteStatement, entity: OnboardingUploadBatchEntity) {
        statement.bindText(1, entity.batchId)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.createdAt)
        statement.bindLong(4, entity.numberOfPhotos.toLong())
        statement.bindLong(5, entity.skippedCount.toLong())
    }
}

/*
 * A Room insert adapter that writes one row linking a batch id to an upload id, replacing any row
 * that conflicts on a unique key.
 */
package app.upload

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class OnboardingUploadBatchItemInserter : EntityInsertAdapter<OnboardingUploadBatchItemEntity>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `onboarding_upload_batch_item` (`batchId`,`uploadId`) VALUES (?,?)"

    public override fun bind(
        statement: SQLiteStatement,
        entity: OnboardingUploadBatchItemEntity,
    ) {
        statement.bindText(1, entity.batchId)
        statement.bindText(2, entity.uploadId)
    }
}

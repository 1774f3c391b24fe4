/*
 * Plain value record for one onboarding upload batch: owner, creation time, photo and skipped
 * counts.
 */
package app.upload

data class OnboardingUploadBatchEntity(
    val batchId: String,
    val userId: String,
    val createdAt: Long,
    val numberOfPhotos: Int,
    val skippedCount: Int
)

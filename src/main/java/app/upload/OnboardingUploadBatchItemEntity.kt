/*
 * Plain value record pairing a batch id with one upload id; data-class equality compares both
 * fields.
 */
package app.upload

data class OnboardingUploadBatchItemEntity(
    val batchId: String,
    val uploadId: String
)

/*
 * Holds a finished upload's outcome, keyed by upload id, with an optional reason and a resolution
 * time.
 */
package app.upload

data class UploadResultEntity(
    val uploadId: String,
    val result: String,
    val reason: String?,
    val resolvedAt: Long,
) {
    companion object
}

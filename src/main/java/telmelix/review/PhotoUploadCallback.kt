/*
 * Declares upload result callbacks where only onUploadsComplete must be implemented;
 * onUploadSuccess passes its ids to it and drops both counts, and the other two default to no-ops.
 */
package telmelix.review

fun interface PhotoUploadCallback {
    fun onUploadsComplete(uploadIds: List<String>)

    fun onUploadSuccess(
        uploadIds: List<String>,
        numberOfPhotos: Int,
        skippedCount: Int,
    ) = onUploadsComplete(uploadIds)

    fun onTotalCountChanged(totalCount: Int) {}

    fun onCancelled() {}
}

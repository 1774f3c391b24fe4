/*
 * A sealed set of outcomes for adding photos. Every case except Skipped carries
 * undersizedPhotoCount, and both editor cases also carry a targetIndex.
 */
package app.consent.state

sealed class AddPhotosResult {
    data object Skipped : AddPhotosResult()

    data class NoValidPhotos(
        val undersizedPhotoCount: Int,
    ) : AddPhotosResult()

    data class AddPhotosToEditor(
        val targetIndex: Int,
        val undersizedPhotoCount: Int,
    ) : AddPhotosResult()

    data class ReplacePhotoInEditor(
        val targetIndex: Int,
        val undersizedPhotoCount: Int,
    ) : AddPhotosResult()
}

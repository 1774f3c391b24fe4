/*
 * Defines the review grid's contract: one observable grid state, plus calls to add photos after
 * preprocessing, replace, reorder, remove and read photos, and to stop preprocessing or tear down.
 */
package telmelix.review

import app.photopicker.TelmeLixEditorPhoto
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import kotlinx.coroutines.flow.StateFlow

interface PhotoReviewController {
    val state: StateFlow<ReviewGridState>

    fun reset()

    fun cancelPreprocessing()

    suspend fun addPhotos(
        uris: List<String>,
    ): PhotoAddResult

    fun replacePhotos(photos: List<InitialReviewPhotoData>)

    fun movePhoto(fromIndex: Int, toIndex: Int)

    fun removePhoto(index: Int)

    fun clear()

    fun getPhotos(): List<TelmeLixEditorPhoto>

    fun getPhotoData(): List<TelmeLixPhotoData>
}

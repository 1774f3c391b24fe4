/*
 * Contract for driving the photo editor: callers issue commands and observe the resulting
 * TelmeLixEditorFacadeState through a single StateFlow. Removal is split into request, confirm and
 * cancel calls, and crop application suspends.
 */
package app.photopicker

import android.graphics.Bitmap
import android.graphics.RectF
import app.telmelix.upload2.PreprocessedPhoto
import kotlinx.coroutines.flow.StateFlow

interface TelmeLixEditorFacade {
    val state: StateFlow<TelmeLixEditorFacadeState>
    /**
     * Defaults are targetIndex 0 and enforceMaxCount true, so in the common case callers pass only
     * the photo list.
     */
    fun setInitialPhotos(photos: List<InitialPhotoData>, targetIndex: Int = 0, enforceMaxCount: Boolean = true)
    fun requestRemovePhoto(index: Int)
    fun confirmRemovePhoto()
    fun cancelRemovePhoto()
    fun dismissDuplicateBanner()
    fun dismissRemovePhotoSheet()
    fun setCaptionDraft(text: String)
    fun startCaptionEditing(index: Int)
    fun cancelCaptionEditing()
    /**
     * Unless told otherwise, the picker request allows a single selection.
     */
    fun openPickerForPrimaryReplace(maxSelectable: Int = 1)
    fun replacePhotoAt(index: Int, photos: List<InitialPhotoData>)
    fun closePhotoPicker()
    fun replacePhotos(photos: List<PreprocessedPhoto>)
    /**
     * Suspends, so it must be called from a coroutine; callers supply both the region and the
     * bitmap already cropped to it.
     */
    suspend fun applyCrop(
        selectedIndex: Int,
        croppedRegion: RectF,
        croppedBitmap: Bitmap,
    )
    fun appendPhotos(photos: List<InitialPhotoData>)
    fun replacePhoto(index: Int, photo: InitialPhotoData)
    fun clearSelection()
    fun savePhotos()
    fun finishEditing()
    fun discardChanges()
}

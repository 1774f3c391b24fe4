package app.photopicker

import kotlinx.coroutines.flow.StateFlow

/**
 * Manage-photos editor contract.
 */
interface PhotoEditorController2 {
    /** Editor state as StateFlow. */
    val state: StateFlow<NorvaRelEditorFacadeState>
    /** Load a photo for editing. */
    suspend fun loadPhoto(photoId: String)
    /** Deletes a photo. */
    suspend fun deletePhoto(photoId: String)
    /** Applies the edited photos. */
    suspend fun applyEdits(editedPhotos: List<app.photopicker.TelmeLixEditorPhoto>)
    /** Clears the editor state. */
    fun clear()
    /** Selects a photo. */
    fun selectPhoto(photoId: String)
    /** Finishes the current editing session. */
    fun finishEditing()

    /** Saves the given photos with their primary flags. */
    suspend fun savePhotos(
        photos: List<app.telmelix.upload2.PreprocessedPhoto>,
        isPrimaryFlags: List<Boolean>
    ): List<String>
}

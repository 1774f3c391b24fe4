/*
 * Declares the contract for the add-photos flow. It exposes AddPhotosState as a StateFlow and
 * accepts picker, removal, replacement, dismissal and completion actions. The suspend
 * addPhotosFromUris call returns an AddPhotosResult.
 */
package app.consent.state

import kotlinx.coroutines.flow.StateFlow
import app.telmelix.upload.PhotoSource

interface AddPhotosController {
    val state: StateFlow<AddPhotosState>
    fun setRemainingSlots(remainingSlots: Int)
    fun onAddPhotosClicked()
    fun openPhotoPicker(remainingSlots: Int)
    fun removePhotoAt(photoIndex: Int)
    fun removePhoto(photoId: String, photoSource: PhotoSource?)
    fun replacePhoto(photoId: String, photoIndex: Int, photoSource: PhotoSource?)
    fun clear()
    fun dismiss()
    fun onPickerClosed()
    suspend fun addPhotosFromUris(
        uris: List<String>,
        currentPhotoCount: Int,
    ): AddPhotosResult

    fun onDoneClicked()
}

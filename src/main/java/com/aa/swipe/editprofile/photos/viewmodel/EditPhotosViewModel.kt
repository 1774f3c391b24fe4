package com.aa.swipe.editprofile.photos.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.aa.swipe.editprofile.photos.model.EditUserPhotosAction
import com.aa.swipe.editprofile.photos.model.EditUserPhotosCommand
import com.aa.swipe.editprofile.photos.model.EditUserPhotosState
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.photos.model.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.photos.service.UserPhotosService
import com.aa.swipe.photoshared.PhotoSharingApi
import com.aa.swipe.photoshared.PhotoSharingManager
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The edit profile's photo grid: the user's photos in display order, uploads and replacements,
 * delete (kept above the required count) and drag reordering. Works like the onboarding photo
 * step (CapturePhotoViewModel) on the same photo-sharing use case.
 */
class EditPhotosViewModel(
    private val photoService: UserPhotosService,
    sharedViewModelFactory: PhotoSharingManager.Factory,
) : MviViewModel<EditUserPhotosState>(EditUserPhotosState()) {
    companion object {
        const val MAX_PHOTO_SLOTS = 6
    }

    private val photosSharedUseCase: PhotoSharingApi = sharedViewModelFactory.create(viewModelScope)

    var photos: List<UserPhotosV2GetResponse> = emptyList()
        private set

    /** The fewest photos the profile may keep; the screen sets it from the config. */
    val requiredPhotos = MutableLiveData(1)

    /** Photos being uploaded that the list does not hold yet; each shows a spinner slot. */
    val uploadInProgressCount = MutableLiveData(0)

    val isUploadInProgress = MutableLiveData(false)

    /** Slots take taps and deletes only while no upload runs. */
    val canEditPhoto: LiveData<Boolean> = isUploadInProgress.map { !it }

    val photoCount: Int
        get() = photos.size

    /** For example, 2 photos leave 4 slots. */
    val remainingPhotoSlots: Int
        get() = MAX_PHOTO_SLOTS - photos.size

    fun loadPhotos(user: User?) {
        viewModelScope.launch { fetchPhotos(user) }
    }

    private suspend fun fetchPhotos(user: User?) {
        photos = photosSharedUseCase.fetchPhotos(user).orEmpty()
        dispatchCommand(EditUserPhotosCommand.LoadPhotoList(photos))
    }

    /** Always handled, so the tap that follows a long press is not taken as a click. */
    fun onPhotoLongClicked(index: Int, view: View): Boolean {
        viewModelScope.launch { dispatchCommand(EditUserPhotosCommand.PhotoLongClicked(index, view)) }
        return true
    }

    /** The id to replace, or null (a plain upload) once that photo has left the list. */
    fun resolvePhotoIdToReplace(photoIdToReplace: String?): String? =
        photoIdToReplace?.takeIf { id -> photos.any { it.id == id } }

    /**
     * Swaps the photos at the two 0-based slots. The new order shows at once and the old one comes
     * back if the server rejects it.
     */
    fun movePhoto(fromIndex: Int, toIndex: Int) {
        if (fromIndex == toIndex || fromIndex !in photos.indices || toIndex !in photos.indices) return
        val previous = photos
        val reordered = previous.toMutableList()
        reordered[fromIndex] = previous[toIndex]
        reordered[toIndex] = previous[fromIndex]
        photos = reordered
        viewModelScope.launch {
            dispatchCommand(EditUserPhotosCommand.LoadPhotoList(photos))
            val response = photoService.reorderPhotos(reordered.mapNotNull { it.id })
            if (!response.isSuccessful) {
                Logger.log("Reorder photos failed", "Could not reorder photos in grid view")
                photos = previous
                dispatchCommand(EditUserPhotosCommand.LoadPhotoList(photos))
            }
        }
    }

    fun uploadPhotos(imagesWithCrops: List<ImageWithCrops>, mediaSelectionOption: Int): Job =
        runUpload(imagesWithCrops.size) {
            photosSharedUseCase.uploadPhotos(imagesWithCrops, null, mediaSelectionOption)
        }

    fun replacePhoto(imagesWithCrops: List<ImageWithCrops>, photoIdToReplace: String?, mediaSelectionOption: Int): Job =
        runUpload(0) {
            photosSharedUseCase.uploadPhotos(imagesWithCrops, photoIdToReplace, mediaSelectionOption)
        }

    /** Shows [spinnerSlots] upload slots while [upload] runs, then reloads the grid. */
    private fun runUpload(spinnerSlots: Int, upload: suspend () -> Any?): Job =
        viewModelScope.launch {
            isUploadInProgress.value = true
            uploadInProgressCount.value = spinnerSlots
            try {
                upload()
                fetchPhotos(null)
            } catch (e: Exception) {
                Logger.log("Error", "Photo upload failed: ${e.message}")
            } finally {
                uploadInProgressCount.value = 0
                isUploadInProgress.value = false
            }
        }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditUserPhotosAction.PhotoClicked -> dispatchCommand(EditUserPhotosCommand.PhotoClicked(action.view))
            is EditUserPhotosAction.DeletePhotoClicked -> deletePhoto(action.index)
        }
    }

    private suspend fun deletePhoto(index: Int) {
        val photo = photos.getOrNull(index) ?: return
        val required = requiredPhotos.value ?: 1
        // At the minimum the photo can only be replaced.
        if (photos.size <= required) {
            dispatchCommand(EditUserPhotosCommand.DisplayRequiredPhotosDialog(required, photo.id))
            return
        }
        updateState(state.value.copy(closeDisabled = true))
        val response = photosSharedUseCase.deletePhoto(photos, index)
        // Only a 204 counts as success.
        if (response?.code == HTTP_NO_CONTENT) {
            photos = photos.filterNot { it.id == photo.id }
            dispatchCommand(EditUserPhotosCommand.LoadPhotoList(photos))
        } else {
            Logger.log("Delete photo failed", "Could not delete photo from grid view")
        }
        updateState(state.value.copy(closeDisabled = false))
    }
}

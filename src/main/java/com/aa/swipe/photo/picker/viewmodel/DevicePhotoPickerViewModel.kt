/*
 * Exposes the device photo picker's state as LiveData and moves it from a folder list, to one
 * folder's images, to a single image chosen for cropping. Folders come from the repository in a
 * coroutine, while album and image taps from the adapters change state directly with data already
 * held. Each step replaces the whole state with a new PhotoPickerState object.
 */
package com.aa.swipe.photo.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder
import com.aa.swipe.photo.picker.AlbumAdapter
import com.aa.swipe.photo.picker.FileImageAdapter
import com.aa.swipe.photo.picker.model.PhotoPickerState
import com.aa.swipe.photo.picker.repo.PhotoPickerRepo
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
@FlowPreview
@HiltViewModel
class DevicePhotoPickerViewModel @Inject constructor(private val photoPickerRepo: PhotoPickerRepo) : ViewModel(), AlbumAdapter.AlbumClickListener, FileImageAdapter.FileImageClickListener {
    /**
     * Starts at PhotoPickerState.Default, so observers get a value before any fetch finishes.
     */
    private val mPhotoPickerState = DefaultMutableLiveData<PhotoPickerState>(PhotoPickerState.Default())
    val photoPickerState: LiveData<PhotoPickerState> = mPhotoPickerState

    fun fetchDeviceFolders() {
        // Runs in viewModelScope, so the fetch is cancelled if the ViewModel is cleared before it
        // ends.
        viewModelScope.launch {
            photoPickerRepo.getDeviceFolders().let {
                mPhotoPickerState.setValueOnMain(PhotoPickerState.DeviceAlbumsFetched(it))
            }
        }
    }

    override fun onAlbumSelected(album: AlbumAdapter.Album) {
        (album as Folder).let {
            // No repository call: the images come from the folder itself. The cast throws if a
            // non-Folder album reaches this listener, and a null folder name becomes an empty
            // title.
            mPhotoPickerState.setValueOnMain(PhotoPickerState.DevicePhotosFetched(it.folderName ?: "", it.images))
        }
    }

    override fun onFileImageSelected(fileImage: FileImage) {
        mPhotoPickerState.setValueOnMain(PhotoPickerState.DevicePhotoReadyToCrop(fileImage))
    }

    /**
     * Refreshing is the same as a first fetch, replacing whatever state is shown.
     */
    fun refresh() {
        fetchDeviceFolders()
    }
}

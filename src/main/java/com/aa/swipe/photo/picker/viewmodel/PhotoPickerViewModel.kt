/*
 * Keeps one gallery state for the photo picker and replaces it as the user acts. Loading albums
 * publishes the device folders as an album list, tapping an album publishes that folder's title
 * and images, and tapping an image publishes that single image. Each action overwrites the
 * previous state, so observers only see the latest screen.
 */
package com.aa.swipe.photo.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder
import com.aa.swipe.photo.picker.DeviceImageAdapter
import com.aa.swipe.photo.picker.PhotoPickerAlbumAdapter
import com.aa.swipe.photo.picker.repo.FolderRepository
import com.elvodex.util.LiveDataUtils
import app.gallery.GalleryState
import kotlinx.coroutines.launch
import app.livedata.StatefulLiveData

class PhotoPickerViewModel(private val photoPickerRepo: FolderRepository) : ViewModel(),
    PhotoPickerAlbumAdapter.OnAlbumClickListener, DeviceImageAdapter.OnFileImageClickListener {

    /**
     * Starts as Empty and stays so until loadAlbums delivers folders or the user clicks something.
     */
    private val mPhotoPickerState = StatefulLiveData<GalleryState>(GalleryState.Empty())
    val photoPickerState: LiveData<GalleryState> = mPhotoPickerState

    override fun onFileImageClick(fileImage: FileImage) {
        LiveDataUtils.update(
            mPhotoPickerState,
            GalleryState.SingleImage(fileImage)
        )
    }

    override fun onAlbumClick(album: PhotoPickerAlbumAdapter.Album) {
        // The cast throws ClassCastException if an album that is not a Folder is clicked; a null
        // folder name becomes an empty title.
        val folder = album as Folder
        LiveDataUtils.update(
            mPhotoPickerState,
            GalleryState.PhotoFolder(
                title = folder.folderName ?: "",
                images = folder.getImages()
            )
        )
    }

    fun loadAlbums() {
        // The repository switches to the IO dispatcher, so this update runs back on the main
        // thread of viewModelScope.
        viewModelScope.launch {
            val newFolders = photoPickerRepo.loadFolders()
           LiveDataUtils.update(mPhotoPickerState, GalleryState.AlbumList(folders = newFolders))
        }
    }

    fun reload() {
        loadAlbums()
    }
}

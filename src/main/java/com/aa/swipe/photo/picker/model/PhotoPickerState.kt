/*
 * Lists every step of a photo picker flow: checking Facebook permissions, fetching Facebook or
 * device albums and photos, and holding a chosen photo ready to crop, each state carrying only
 * that step's data.
 */
package com.aa.swipe.photo.picker.model

import com.aa.swipe.model.FacebookAlbum
import com.aa.swipe.model.FacebookPhoto
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder

sealed class PhotoPickerState {
    /**
     * These are classes, not objects or data classes, so two instances never compare equal.
     */
    class Default : PhotoPickerState()
    class CheckFacebookPermissions : PhotoPickerState()
    class FacebookPermissionsNeeded : PhotoPickerState()
    class FacebookAlbumsFetched(val albums: List<FacebookAlbum>) : PhotoPickerState()
    class FetchingPhotos(val albumName: String) : PhotoPickerState()
    class FacebookPhotosFetched(val photos: List<FacebookPhoto>) : PhotoPickerState()
    class FacebookPhotoReadyToCrop(val facebookPhoto: FacebookPhoto) : PhotoPickerState()
    class DeviceAlbumsFetched(val albums: List<Folder>) : PhotoPickerState()
    class DevicePhotosFetched(val folderName: String, val photos: List<FileImage>) : PhotoPickerState()
    class DevicePhotoReadyToCrop(val image: FileImage) : PhotoPickerState()
}

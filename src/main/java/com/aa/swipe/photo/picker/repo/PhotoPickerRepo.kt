/*
 * Exposes device folder loading and Facebook Graph album and photo lookups as suspend functions.
 * Each one switches to Dispatchers.IO, so callers on the main thread do not block, and any
 * exception is rethrown into the calling coroutine.
 */
package com.aa.swipe.photo.picker.repo

import android.content.ContentResolver

import com.aa.swipe.model.FacebookAlbum
import com.aa.swipe.model.FacebookPhoto
import com.aa.swipe.model.Folder
import com.aa.swipe.photo.util.FolderUtil

import facebook.FacebookGraph

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The content resolver is used only by getDeviceFolders; the Facebook calls go through
 * FacebookGraph.
 */
class PhotoPickerRepo(private val contentResolver: ContentResolver) {

    suspend fun getDeviceFolders(): List<Folder> = withContext(Dispatchers.IO) {
        FolderUtil.loadFolders(contentResolver)
    }

    suspend fun getFacebookPhotoAlbums(): List<FacebookAlbum> = withContext(Dispatchers.IO) {
        FacebookGraph.retrieveAlbums()
    }

    suspend fun getFacebookPhotos(albumId: String): List<FacebookPhoto> = withContext(Dispatchers.IO) {
        FacebookGraph.retrievePhotos(albumId)
    }

    suspend fun getFullSizeFacebookPhoto(photoId: String): FacebookPhoto = withContext(Dispatchers.IO) {
        FacebookGraph.retrieveFullSizePhoto(photoId)
    }
}

package com.aa.swipe.photo.picker.repo

import android.content.ContentResolver
import com.aa.swipe.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.FolderLoader

/**
 * Repository to fetch photos from the user's local device.
 * Returns a list of [com.aa.swipe.model.Folder]'s.
 */
class FolderRepository(private val contentResolver: ContentResolver) {

    suspend fun loadFolders(): List<Folder> {
        // Runs the folder query on the IO dispatcher so a caller on the main thread is not
        // blocked.
        return withContext(Dispatchers.IO) {
            FolderLoader.load(contentResolver)
        }
    }
}

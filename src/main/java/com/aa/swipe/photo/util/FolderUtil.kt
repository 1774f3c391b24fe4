package com.aa.swipe.photo.util

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder
import java.io.File
import logging.Logger

/**
 * This class has the ability to ingest folders of images from the local android storage.
 */
object FolderUtil {
    private val PROJECTION = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )

    /**
     * [ContentResolver.query] the [MediaStore] of android to retrieve local image folders from
     * this devices storage.
     *
     * @param [contentResolver] to query for image folders in.
     * @return [List<Folder>] of image folders, each holding only its most recently added image.
     */
    fun loadFolders(contentResolver: ContentResolver): List<Folder> {
        val folders = mutableListOf<Folder>()
        try {
            // Sorted ascending by DATE_ADDED, so walking back from the last row visits the newest
            // images first.
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED
            )?.use { cursor ->
                if (cursor.moveToLast()) {
                    do {
                        val id =
                            cursor.getLong(cursor.getColumnIndex(PROJECTION[0]))
                        val name =
                            cursor.getString(cursor.getColumnIndex(PROJECTION[1]))
                        val path =
                            cursor.getString(cursor.getColumnIndex(PROJECTION[2]))
                        val bucketDisplayName =
                            cursor.getString(cursor.getColumnIndex(PROJECTION[3]))

                        // Rows whose file no longer exists on disk are skipped and never create a
                        // folder.
                        if (File(path).exists()) {
                            val uri =
                                ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    id
                                )
                            val image = FileImage(id, name, uri.toString())

                            var folder = findFolderByName(folders, bucketDisplayName)
                            // Only the first image met for a bucket is kept. Since rows run newest
                            // first, that is the folder's most recent image, and later images of a
                            // known bucket are dropped.
                            if (folder == null) {
                                folder = Folder(bucketDisplayName)
                                folders.add(folder)
                                folder.images.add(image)
                            }
                        }

                    } while (cursor.moveToPrevious())
                }
            }
        } catch (e: Throwable) {
            // Any failure ends the scan, and the folders collected up to that point are still
            // returned.
            Logger.tag("FolderUtil").log(e.toString())
        }

        return folders
    }

    /**
     * @param [folders] to find a certain name in.
     * @param [name] to find the folder by.
     *
     * @return [Folder] matching the [name] or null if it cannot be found.
     */
    fun findFolderByName(
        folders: List<Folder>?,
        name: String?
    ): Folder? {
        if (folders == null) {
            return null
        }

        for (folder in folders) {
            // A null or empty name never matches, so each image without a bucket name gets a
            // folder of its own.
            if (!name.isNullOrEmpty() && name == folder.folderName) {
                return folder
            }
        }

        return null
    }
}

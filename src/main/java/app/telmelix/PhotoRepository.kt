package app.telmelix

import app.telmelix.upload.ManagePhoto
import kotlinx.coroutines.flow.StateFlow

/**
 * High-level photo queries backing the Photo Studio surface.
 */
interface PhotoRepository {
    /** Hot stream of the uploading flag. */
    fun observeUploading(): StateFlow<Boolean>

    /** Hot stream of current photos. */
    fun observePhotos(): StateFlow<List<ManagePhoto>>

    /**
     * Nullable, so callers must handle a photo with no URL.
     */
    suspend fun getPhotoUrl(photoId: String): String?

    suspend fun deletePhoto(photoId: String): Boolean

    /**
     * A null caption is accepted as input.
     */
    suspend fun updateCaption(photoId: String, caption: String?): Boolean

    /**
     * primaryPhotoId may be null, and photoIds is passed alongside it.
     */
    suspend fun setPrimaryPhoto(photoIds: List<String>, primaryPhotoId: String?): Boolean

    suspend fun clearAll(): Boolean
}

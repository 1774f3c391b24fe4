/*
 * Provides a do-nothing PhotoRepository: saves discard their input, loads return empty lists, and
 * loadPhotoStates passes its input through. The class is open, so subclasses can override
 * individual operations.
 */
package app.telmelix.upload2

import app.photopicker.TelmeLixEditorPhoto
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

open class DefaultPhotoRepository : PhotoRepository {
    override suspend fun savePhotos(photos: List<TelmeLixPhotoData>) {
        // No-op by default
    }

    override suspend fun saveEditedPhotos(photos: List<TelmeLixEditorPhoto>) {
        // No-op by default
    }

    override suspend fun loadPhotos(): List<TelmeLixPhotoData> {
        return emptyList()
    }

    override suspend fun loadEditedPhotos(): List<TelmeLixPhotoData> {
        return emptyList()
    }

    /**
     * Returns the very list it was given, unchanged.
     */
    override suspend fun loadPhotoStates(photos: List<TelmeLixEditorPhoto>): List<TelmeLixEditorPhoto> {
        return photos
    }
}

/*
 * Declares suspend operations that save and load photo lists, keeping plain photo data and edited
 * editor photos apart.
 */
package app.telmelix.upload2

import app.photopicker.TelmeLixEditorPhoto
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

interface PhotoRepository {
    suspend fun savePhotos(photos: List<TelmeLixPhotoData>)
    suspend fun saveEditedPhotos(photos: List<TelmeLixEditorPhoto>)
    suspend fun loadPhotos(): List<TelmeLixPhotoData>
    /**
     * Edited photos go in as editor photos but come back as photo data.
     */
    suspend fun loadEditedPhotos(): List<TelmeLixPhotoData>
    suspend fun loadPhotoStates(photos: List<TelmeLixEditorPhoto>): List<TelmeLixEditorPhoto>
}

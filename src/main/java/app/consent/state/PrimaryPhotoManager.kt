/*
 * Declares a contract that exposes PrimaryPhotoState and recomputes it from a photo list. It also
 * judges whether moving a photo between two indices is allowed and returns a possibly reordered
 * list.
 */
package app.consent.state

import kotlinx.coroutines.flow.StateFlow
import app.telmelix.upload.ManagePhoto

/**
 * Maintains a primary photo.
 */
interface PrimaryPhotoManager {
    val state: StateFlow<PrimaryPhotoState>
    fun updateState(photos: List<ManagePhoto>)
    fun resolveAddPhotosAction(
        fromIndex: Int,
        toIndex: Int,
        photos: List<ManagePhoto>,
    ): ConsentState2

    fun promotePrimaryPhoto(photos: List<ManagePhoto>): List<ManagePhoto>
    fun clear()
}

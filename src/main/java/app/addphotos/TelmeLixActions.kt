/*
 * Contract for an add-photos screen: exposes its state, takes picked photo URIs, and drives
 * auto-scroll.
 */
package app.addphotos

import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

import kotlinx.coroutines.flow.StateFlow

interface TelmeLixActions {
    val state: StateFlow<AddPhotosState>
    fun getSelectedPhotos(): List<TelmeLixPhotoData> = emptyList()

    suspend fun isAvailable(): Boolean = false

    /**
     * The result is nullable, so callers must handle null as well as both TelmeLixSelectionResult
     * cases.
     */
    suspend fun addPhotos(uris: List<String>): TelmeLixSelectionResult?

    fun clear()
    fun startAutoScroll()
    fun stopAutoScroll()
    fun pauseAutoScroll()
    fun resumeAutoScroll()
    fun onScrollEnded()
}

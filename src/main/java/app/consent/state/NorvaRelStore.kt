/*
 * Declares a store that exposes NorvaRelState as a StateFlow and Unit events as a SharedFlow. It
 * offers reordering, undo, removal, dismissal, submission and clearing.
 */
package app.consent.state

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

interface NorvaRelStore {
    val state: StateFlow<NorvaRelState>
    val events: SharedFlow<Unit>
    fun movePhoto(fromIndex: Int, toIndex: Int)
    fun undoLastChange()
    suspend fun removePhotoById(photoId: String)
    fun dismissPhotoAt(index: Int)
    suspend fun submitPhotos()
    fun clear()
}

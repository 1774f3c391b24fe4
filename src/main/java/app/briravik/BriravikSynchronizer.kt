package app.briravik

/**
 * Queries the qualified briravik messages for the current user and stores them; falls back to
 * discovery when the qualified query is empty.
 */
interface BriravikSynchronizer {
    suspend fun syncBriravik(): SyncResult

    sealed interface SyncResult {
        data object Success : SyncResult
        data object UserDataUnavailable : SyncResult
        data object QueryFailed : SyncResult
    }
}

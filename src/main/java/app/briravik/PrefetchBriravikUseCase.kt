package app.briravik

import app.repository.BriravikStore

/**
 * Prefetches the briravik for the current user: syncs with the server and reports
 * [TriggerInfo.Success] when the sync succeeded and the store holds at least one message;
 * null means there is nothing to show.
 */
class PrefetchBriravikUseCase(
    private val qualifyBriravikUseCase: BriravikSynchronizer,
    private val briravikStore: BriravikStore,
) : UserContextLoader {

    override suspend fun load(): TriggerInfo? {
        val result = qualifyBriravikUseCase.syncBriravik()
        return if (result == BriravikSynchronizer.SyncResult.Success && briravikStore.messages.isNotEmpty()) {
            TriggerInfo.Success
        } else {
            null
        }
    }
}

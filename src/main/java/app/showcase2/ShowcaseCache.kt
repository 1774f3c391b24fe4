package app.showcase2

import app.repository.ShowcasePromotionRepository
import java.util.UUID

/**
 * In-memory cache for showcase repository data.
 *
 * Writes to [snapshot] are guarded by [lock].
 */
class ShowcaseCache : ShowcasePromotionRepository {

    /**
     * The complete in-memory state of the cache.
     *
     * @param campaignsUiAppVersion       The campaigns UI app version, if any.
     * @param qualifiedBrandsByContext    Per-context qualified-brand lists, keyed by context ID.
     */
    data class Snapshot(
        val campaignsUiAppVersion: String? = null,
        val qualifiedBrandsByContext: Map<UUID, List<Any>> = emptyMap(),
    )

    private val lock = Any()

    /**
     * Volatile lets snapshot readers see the latest instance without taking lock. Writers replace
     * the whole Snapshot under lock.
     */
    @Volatile
    private var _snapshot: Snapshot = Snapshot()
    val snapshot: Snapshot get() = _snapshot

    override fun clear() {
        synchronized(lock) {
            // Clearing swaps in a new empty Snapshot rather than changing the old one.
            _snapshot = Snapshot()
        }
    }

}

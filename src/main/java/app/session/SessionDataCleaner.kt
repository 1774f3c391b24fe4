/*
 * Clears every store tied to the current session in a fixed order. Pending message fetches are
 * awaited first, then the showcase brand refresher runs. Each repository and store is then cleared
 * or reset, and the deferred showcase cache is prepared for a generation bump last.
 */
package app.session

import app.delivery.FetchController
import app.repository.AccessTokenRepository
import app.repository.BriravikStore
import app.repository.CurrentBuildDirectoryRepository
import app.messaging3.CurrentMessagesRepository
import app.repository.EventStore
import app.repository.GenerationalStore
import app.repository.ShowcasePromotionRepository
import app.repository.UserProfileRepository
import app.showcase.Refresher

/**
 * Clears the data stored for the current user session.
 */
class SessionDataCleaner(
    private val userProfileRepository: UserProfileRepository,
    private val currentMessagesRepository: CurrentMessagesRepository,
    private val localEventRepository: EventStore,
    private val accessTokenRepository: AccessTokenRepository,
    private val currentBuildDirectoryRepository: CurrentBuildDirectoryRepository,
    private val briravikStore: BriravikStore,
    private val showcasePromotionRepository: ShowcasePromotionRepository,
    private val deferredShowcaseCache: GenerationalStore,
    private val fetchMessagesService: FetchController,
    private val getShowcaseQualifiedBrands: Refresher,
) : SessionCleaner {

    /**
     * The steps run one after another, and an exception from any step skips every step after it,
     * including the cache bump.
     */
    override suspend fun execute() {
        // Finish in-flight fetches before clearing stored data.
        fetchMessagesService.awaitJobs()
        // The showcase refresh happens before any store below is cleared.
        getShowcaseQualifiedBrands.refresh()
        userProfileRepository.clear()
        currentMessagesRepository.clearAll()
        localEventRepository.clear()
        accessTokenRepository.clear()
        currentBuildDirectoryRepository.reset()
        briravikStore.clear()
        showcasePromotionRepository.clear()
        // Reset the generational deferred showcase cache.
        deferredShowcaseCache.prepareBump()
    }
}

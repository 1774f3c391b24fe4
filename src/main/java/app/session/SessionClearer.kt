/*
 * Suspending reset that waits for running message fetches, then clears the promotion, showcase,
 * profile, message, build-directory, signal and store data and dismisses the displayed modal.
 * Fetching restarts only after every clear has finished.
 */
package app.session

import app.component.ConsentSettings
import app.repository.BriravikStore
import app.repository.CurrentBuildDirectoryRepository
import app.repository.CurrentMessagesRepository
import app.repository.GenerationalStore
import app.repository.ShowcasePromotionRepository
import app.repository.UserProfileRepository
import app.delivery.FetchController

class SessionClearer(
    private val currentMessagesRepo: CurrentMessagesRepository,
    private val userProfileRepo: UserProfileRepository,
    private val handleDisplayedModal: MessageListener,
    private val currentBuildDirectoryRepository: CurrentBuildDirectoryRepository,
    private val brandConfigurationContainer: ConsentSettings,
    private val fetchMessagesService: FetchController,
    private val briravikStore: BriravikStore,
    private val showcasePromotionRepository: ShowcasePromotionRepository,
    private val deferredShowcaseCache: GenerationalStore,
) : SuspendableAction {
    /**
     * Steps run in order on the caller's coroutine, so if one throws, the later clears and the
     * restart do not run.
     */
    override suspend fun run() {
        // Awaiting first means no earlier fetch job is still running while the data below is
        // cleared.
        fetchMessagesService.awaitJobs()
        showcasePromotionRepository.clear()
        deferredShowcaseCache.completeBump()
        userProfileRepo.clear()
        currentMessagesRepo.clearAll()
        handleDisplayedModal.onDismissed()
        currentBuildDirectoryRepository.reset()
        brandConfigurationContainer.resetSignals()
        briravikStore.clear()

        // Resume processing new data
        fetchMessagesService.restart()
    }
}

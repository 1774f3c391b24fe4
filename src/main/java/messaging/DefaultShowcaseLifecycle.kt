/*
 * start bumps the deferred showcase cache's generation with a block that clears the user context.
 * It then signals dismissal to the modal listener and launches completeBump in the background.
 * stop does the same bump, cancels the scope from the previous stop, launches the user-change
 * action and stores the new scope. Unlike the toggles, nothing here is synchronized.
 */
package messaging

import app.repository.CurrentUserContextRepository
import app.repository.GenerationalStore
import app.scope2.ScopeHolder
import app.session.MessageListener
import app.session.SuspendableAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultShowcaseLifecycle(
    private val handleUserChange: SuspendableAction,
    private val backgroundScope: ScopeHolder,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val deferredShowcaseCache: GenerationalStore,
    private val handleDisplayedModal: MessageListener
) : ShowcaseLifecycle {
    /**
     * This is the scope from the last stop's user-change launch; start never sets or cancels it.
     */
    private var pendingJob: CoroutineScope? = null

    override fun start() {
        deferredShowcaseCache.bumpGeneration { currentUserContextRepository.clear() }
        handleDisplayedModal.onDismissed()

        val scope = backgroundScope.scope
        // completeBump runs asynchronously, so start returns before it finishes.
        scope.launch(scope.coroutineContext) {
            deferredShowcaseCache.completeBump()
        }
    }

    override fun stop() {
        deferredShowcaseCache.bumpGeneration { currentUserContextRepository.clear() }

        // Cancel the previous user-change work before starting a new one.
        pendingJob?.let { backgroundScope.cancel(it) }

        val scope = backgroundScope.scope
        scope.launch(scope.coroutineContext) {
            handleUserChange.run()
        }
        pendingJob = scope
    }
}

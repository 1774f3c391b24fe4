package app.delivery

import app.messages.EnabledStep
import app.messages.FetchAction
import app.scope2.ScopeHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * FetchController running the message fetch steps in the background scope: each run starts at the enabled check
 * with an empty context and follows the steps until one ends the fetch. One run at a time.
 */
class FetchMessagesService(
    private val backgroundScope: ScopeHolder,
    private val firstAction: EnabledStep,
) : FetchController {

    private var job: Job? = null

    @Synchronized
    override fun startIfIdle() {
        if (job?.isActive != true) job = launchFetch()
    }

    @Synchronized
    override fun cancel() {
        job?.cancel()
        job = null
    }

    @Synchronized
    override fun restart() {
        job?.cancel()
        job = launchFetch()
    }

    override suspend fun awaitJobs() {
        synchronized(this) { job }?.join()
    }

    private fun launchFetch(): Job = backgroundScope.scope.launch {
        var result = firstAction.execute(FetchMessagesContext())
        while (result is FetchAction.ActionResult.Continue) {
            result = result.action.execute(result.context)
        }
    }
}

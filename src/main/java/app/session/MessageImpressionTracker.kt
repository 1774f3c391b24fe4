/*
 * Hands impression targets to the repository on the caller-supplied scope without waiting, so
 * showTargets returns at once.
 */
package app.session

import android.util.Log
import app.model.ImpressionTarget
import app.repository.TargetPresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fire-and-forget sink for message impressions; failures are only logged.
 */
internal class MessageImpressionTracker(
    private val impressionRepository: TargetPresenter,
    private val externalScope: CoroutineScope,
) : TargetsNotifier {

    companion object {
        /**
         * Shared by every launch; an uncaught failure of presentTargets is logged under this tag
         * and no result returns to the caller.
         */
        private val errorHandler =
            CoroutineExceptionHandler { _, throwable ->
                Log.e("HandleDisplayMessage", "Failed to track message impression", throwable)
            }
    }

    override fun showTargets(targets: List<ImpressionTarget>, sessionId: String?) {
        // The coroutine runs on externalScope, and sessionId, possibly null, is passed through
        // unchanged.
        externalScope.launch(errorHandler) {
            impressionRepository.presentTargets(targets, sessionId)
        }
    }
}

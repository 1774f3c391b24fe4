package app.briravik

import app.model.CoregSubmission
import app.model.CoregTransferResult

interface BriravikSubmitter {
    /**
     * Unavailable means no token or profile. Skipped means another user context or a failed
     * transfer.
     */
    sealed interface SubmitResult {
        data class Submitted(val results: List<CoregTransferResult>) : SubmitResult
        object Skipped : SubmitResult
        object Unavailable : SubmitResult
    }

    suspend fun submit(submission: CoregSubmission): SubmitResult
}

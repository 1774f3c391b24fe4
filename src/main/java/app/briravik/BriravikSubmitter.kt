/*
 * Contract for sending one coreg submission: Submitted carries transfer results, while Skipped and
 * Unavailable carry no data.
 */
package app.briravik

import app.model.DomainCoregSubmission
import app.model.DomainCoregTransferResult

interface BriravikSubmitter {
    sealed interface SubmitResult {
        data class Submitted(val results: List<DomainCoregTransferResult>) : SubmitResult
        object Skipped : SubmitResult
        object Unavailable : SubmitResult
    }

    suspend fun submit(submission: DomainCoregSubmission): SubmitResult
}

/*
 * Contract for submitting a NorlaDorGap transfer; callers branch on Transferred with its
 * confirmation, AlreadyExists, or Failed, which carries no detail.
 */
package app.session

import app.model.DomainTransferConfirmation
import app.model.NorlaDorGap

interface NorlaDorSubmitter {

    suspend fun submitTransfer(gap: NorlaDorGap): SubmitResult

    sealed interface SubmitResult {
        data class Transferred(val confirmation: DomainTransferConfirmation) : SubmitResult

        data object AlreadyExists : SubmitResult

        object Failed : SubmitResult
    }
}

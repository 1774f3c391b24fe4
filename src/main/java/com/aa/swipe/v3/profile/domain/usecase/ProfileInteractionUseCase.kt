/*
 * Turns a profile action into network calls and reports the outcome as a Result<Unit> instead of
 * throwing. execute routes on the reason code to one of two private paths, and each path converts
 * repository responses into success or a failure that carries a message. No state is kept between
 * calls; both repositories are supplied through the constructor.
 */
package com.aa.swipe.v3.profile.domain.usecase

import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository
import com.aa.swipe.rate_card.SourceOrigin

class ProfileInteractionUseCase(
    private val interactionsRepo: InteractionsRepository,
    private val profileInteractionsRepo: SwipeDecisionRepository,
) {
    data class Params(
        val userId: String,
        val trackingId: String,
        val details: String,
        val reason: Int,
        val isConnection: Boolean,
        val sourceOrigin: SourceOrigin?,
    )

    // A reason of -1 means "not interested"; any other reason is a report followed by a block.
    suspend fun execute(params: Params): Result<Unit> =
        when (params.reason) {
            -1 -> {
                handleNotInterested(params)
            }
            else -> {
                reportAndBlock(params)
            }
        }

    /**
     * A connection has its like removed; anyone else gets a NO swipe decision recorded with the
     * caller's origin and tracking id and no context tracking id. A null removeLike response
     * counts as failure because of the == true check.
     */
    private suspend fun handleNotInterested(params: Params): Result<Unit> {
        val succeeded =
            if (params.isConnection) {
                interactionsRepo.removeLike(params.userId)?.isSuccessful == true
            } else {
                profileInteractionsRepo.registerDecision(
                    decision =
                        SwipeDecision.NO,
                    userId = params.userId,
                    decisionOrigin = params.sourceOrigin,
                    trackingId = params.trackingId,
                    contextTrackingId = null,
                ).isSuccessful
            }

        return if (succeeded) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("Failed to handle 'Not Interested' action."))
        }
    }

    private suspend fun reportAndBlock(params: Params): Result<Unit> {
        val reportResponse =
            interactionsRepo.reportUser(
                userId = params.userId,
                reason = params.reason,
                details = params.details,
            )

        // A null or unsuccessful report ends the call here, so passUser is never reached and no
        // block happens without a successful report.
        if (reportResponse?.isSuccessful != true) {
            return Result.failure(Exception("Failed to report user."))
        }

        val passResponse = interactionsRepo.passUser(userId = params.userId)

        return if (passResponse?.isSuccessful == true) {
            Result.success(Unit)
        } else {
            // The report has already gone through at this point, so this failure leaves the user
            // reported but not passed, and the message tells that apart from a failed report.
            Result.failure(Exception("Report succeeded, but failed to block user."))
        }
    }
}

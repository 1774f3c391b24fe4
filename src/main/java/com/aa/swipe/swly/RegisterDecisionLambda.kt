/*
 * Sends one swipe decision about a user to the interactions repository. On success it hands the
 * connection and the result to the fragment. A super decision also triggers a membership refresh.
 */
package com.aa.swipe.swly

import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.swipe.SwipeDecision
import kotlinx.coroutines.CoroutineScope

class RegisterDecisionLambda(
    private val userId: String,
    private val connection: Connection,
    private val fragment: SeeWhoLikedYouFragment,
    private val decision: SwipeDecision,
    private val event: SourceEvent,
    private val origin: SourceOrigin,
    private val reactionTypeId: String?,
    private val contextTrackingId: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The user is identified by userId plus the connection's tracking id. A reaction type id
        // that is not a valid integer is sent as null.
        val result = fragment.interactionsRepo.registerDecision(
            User(userId, connection.trackingId),
            decision,
            EventInfoDTO(event = event, sourceOrigin = origin),
            reactionTypeId?.toIntOrNull(),
            contextTrackingId,
            true,
        )
        (result.data as? RegisterDecisionResult ?: return).also {
            if (result.isSuccessful) {
                fragment.onRegisterDecisionStatic(connection, it)
                if (decision.value == SwipeDecision.SUPER.value) {
                    fragment.memberManager.refreshMembership()
                }
            }
        }
    }
}

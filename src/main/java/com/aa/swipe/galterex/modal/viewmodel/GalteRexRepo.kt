/*
 * Turns one swipe decision into a RegisterDecisionDTO and sends it through SwipeService, returning
 * the service's RetrofitResult<DecisionResult> as is. The DTO's swipeResponse is the Decision's
 * wire value, such as "superLike" for SUPER.
 */
package com.aa.swipe.galterex.modal.viewmodel

import com.aa.swipe.api.RegisterDecisionDTO
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.retrofit.SwipeService
import com.aa.swipe.swipe.Decision
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult

class GalteRexRepo(
    private val swipeService: SwipeService
) {
    suspend fun registerDecision(
        userId: String,
        photoId: String,
        decision: Decision,
        distance: String,
        eventOrigin: EventOrigin
    ): RetrofitResult<DecisionResult> {
        // The distance arrives as text and toIntOrNull turns anything that is not a whole number
        // into null, so "12" gives 12 but "12.5" or "abc" gives null. eventOrigin is passed twice:
        // parsed into the DTO's event info and handed to the service unchanged.
        return swipeService.registerDecision(
            dto = RegisterDecisionDTO(
                publicUserId = userId,
                photoId = photoId,
                swipeResponse = decision.value,
                eventInfo = EventInfoDTO(
                    distance = distance.toIntOrNull(),
                    sourceEvent = SourceEvent.fromValue(eventOrigin.event),
                    sourceOrigin = SourceOrigin.fromValue(eventOrigin.origin),
                )
            ),
            eventOrigin = eventOrigin
        )
    }
}

/*
 * Sends like, super like and dislike decisions through the interactions service and turns each
 * response into a DecisionResult. On success it also notifies the day-7 tracker and refreshes the
 * affinity counts. On failure it keeps the error message and code. trackDecisionEvent then uses
 * that result to send one named analytics event built from the event info.
 */
package com.aa.swipe.v3.common.profile.domain.repo

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.service.InteractionsService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swipe.SwipeDecision
import analytics.AnalyticsEventBuilder
import logging.Logger

class SwipeDecisionRepositoryImpl(
    private val matchInteractionsService: InteractionsService,
    private val eventTrackingManager: EventTrackingManager,
    private val countsProvider: AffinityCountsProvider,
    private val day7ActiveUserTracker: Day7ActiveUserTracker
) : SwipeDecisionRepository {
    override suspend fun registerDecision(
        decision: SwipeDecision,
        userId: String,
        decisionOrigin: SourceOrigin?,
        trackingId: String?,
        contextTrackingId: String?
    ): DecisionResult {
        // With no origin, featureOrigin falls back to 1001. A null trackingId becomes an empty
        // string, while contextTrackingId passes through unchanged.
        val originId = (decisionOrigin?.value ?: 1001)
        val dto = RegisterDecisionDto(
            recipientUserId = userId,
            featureOrigin = originId,
            trackingId = (trackingId ?: ""),
            contextTrackingId = contextTrackingId
        )
        // Each supported decision goes to its own endpoint. Any other value is logged and becomes
        // an error response with no network call, so it ends up in the failure branch below.
        val apiResponse = when (decision) {
            SwipeDecision.SUPER -> matchInteractionsService.registerLikesPlus(dto)
            SwipeDecision.YES -> matchInteractionsService.registerLike(dto)
            SwipeDecision.NO -> matchInteractionsService.registerDislike(dto)
            else -> {
                val exception = Exception("This operation isn't supported")
                Logger.error(SwipeDecisionRepositoryImpl::class.toString(), exception, exception.message.orEmpty())
                ApiResponse.error("This operation isn't supported", null, null)
            }
        }

        // Neither branch sets isMatch or matchType, so both keep their defaults. The error text
        // prefers the error body's message over the response message.
        return if (!apiResponse.isSuccessful) {
            DecisionResult(false, apiResponse.error?.message ?: apiResponse.message, apiResponse.code)
        } else {
            // Only likes and super likes reach the day-7 sent-like tracker, but every successful
            // decision refreshes the counts.
            if (decision == SwipeDecision.YES || decision == SwipeDecision.SUPER) {
                day7ActiveUserTracker.trackDay7SentLike()
            }
            countsProvider.refreshCounts()
            DecisionResult(apiResponse.isSuccessful)
        }
    }

    override suspend fun trackDecisionEvent(
        decision: SwipeDecision,
        userId: String,
        eventInfo: EventInfoDTO,
        decisionResult: DecisionResult
    ) {
        val analyticsEventBuilder = AnalyticsEventBuilder()
        val prop = mutableMapOf<String, String>()
        // When distance has a fraction, toInt truncates it, so 4.9 is stored as "4".
        eventInfo.distance?.let { prop["distance"] = it.toInt().toString() }
        eventInfo.layoutConfigId?.let { prop["layoutConfigId"] = it }
        eventInfo.layoutPresented?.let { prop["layoutPresented"] = it }
        eventInfo.layoutSeen?.let { prop["layoutSeen"] = it }
        prop["sourceEvent"] = eventInfo.sourceEvent.value
        prop["sourceOrigin"] = eventInfo.sourceOrigin.value.toString()

        // Both ad fields are added together or not at all, so the event never carries one without
        // the other.
        if (eventInfo.adPresentationSwipes != null && eventInfo.adsEnabled != null) {
            prop["adSwipeCount"] = eventInfo.adPresentationSwipes.toString()
            prop["adsEnabled"] = eventInfo.adsEnabled.toString()
        }

        // The failure-only fields are the endpoint label, the code, and at most the first 80
        // characters of the message. networkCode becomes the text "null" when errorCode is null.
        if (!decisionResult.isSuccessful) {
            val method = when (decision) {
                SwipeDecision.YES -> "likes"
                SwipeDecision.SUPER -> "likesPLus"
                SwipeDecision.NO -> "dislikes"
                else -> "unknown"
            }
            prop["method"] = method
            prop["networkCode"] = decisionResult.errorCode.toString()
            decisionResult.errorMessage?.let { prop["description"] = it.take(80) }
        }

        analyticsEventBuilder.setUserProperties(mapOf("userId" to userId))
        // Failure is checked first, so it always gets the failure name. A successful result for
        // any other decision yields null, and no event is sent.
        val eventBuilder = when {
            !decisionResult.isSuccessful -> analyticsEventBuilder.setName("SWIPE_REGISTER_FAILED")
            decision == SwipeDecision.YES -> analyticsEventBuilder.setName("SWIPE_REGISTERED_YES")
            decision == SwipeDecision.NO -> analyticsEventBuilder.setName("SWIPE_REGISTERED_NO")
            decision == SwipeDecision.SUPER -> analyticsEventBuilder.setName("SWIPE_REGISTERED_LIKES_PLUS")
            else -> null
        }
        eventBuilder?.let {
            it.setParams(prop)
            eventTrackingManager.track(it.build())
        }
    }
}

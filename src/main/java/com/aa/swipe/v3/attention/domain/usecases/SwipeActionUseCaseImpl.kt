/*
 * Records a like or super like in a fixed order. It sends the decision first, stops on a
 * profile-quality block or on any non-success result, and tracks analytics on success. It then
 * updates swipe counters on SwipeCountManager according to the origin sets in
 * DiscoverySourceConfig and whether learning mode is active. Analytics and counters change only
 * after a successful decision.
 */
package com.aa.swipe.v3.attention.domain.usecases

import discovery.DiscoverySourceConfig
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionOutcome
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker

/**
 * The four collaborators are used in order: decision, analytics, learning-mode check, counters.
 */
class SwipeActionUseCaseImpl(
    private val sendUserProfileDecisionUseCase: DecisionUseCase,
    private val sendLikeAnalytic: LikeAnalytic,
    private val isUserInLearningModeCycle: LearningModeChecker,
    private val swipeCountManager: SwipeCountManager
) : SwipeActionUseCase {

    override suspend fun recordSwipe(
        isDiscoveryLike: Boolean,
        isSuperLike: Boolean,
        userId: String,
        sourceOrigin: SourceOrigin?,
        trackingId: String?,
        contextTrackingId: String?,
        incrementLike: Boolean,
        message: String?,
        itemsPresented: String?,
        itemsSeen: String?,
        analyticEventOrigin: String,
        analyticEventElement: String,
        analyticEventElementIndex: Int,
        isPopularUser: Boolean,
        stickerName: String?,
        isNewHere: Boolean?,
        isSelfieVerified: Boolean?,
        willCauseMutual: Boolean,
        isSwiped: Boolean,
        likesYouTagDisplay: Boolean,
        isSuperLikeReveal: Boolean,
        hasMessage: Boolean,
        isFromSuperLikeUpsell: Boolean,
        hasAiSuggestions: Boolean,
        primaryPhotoHasAiSuggestion: Boolean,
        adContext: DecisionAdContext?,
        badgeCount: Int,
        badgeTypesDisplayed: List<String>
    ): SwipeActionResult {
        // Maps the like kind to a decision: SUPER when isSuperLike is true, otherwise YES. Only
        // the routing and message fields go to the server call; the display flags are kept for
        // analytics.
        val outcome = sendUserProfileDecisionUseCase.decide(
            decision =
                if (isSuperLike) {
                    SwipeDecision.SUPER
                } else {
                    SwipeDecision.YES
                },
            userId = userId,
            decisionOrigin = sourceOrigin,
            trackingId = trackingId,
            contextTrackingId = contextTrackingId,
            message = message
        )

        // A blocked profile ends the call before analytics or counting, passing the step ids
        // through, possibly null.
        if (outcome is DecisionOutcome.ProfileQualityBlocked) {
            return SwipeActionResult.ProfileQualityRequired(
                profileQualityStepIds = outcome.profileQualityStepIds
            )
        }

        // Any outcome that is not blocked is cast to Completed. A missing interactionsResult
        // counts as Error, so it also returns early below.
        val result = (outcome as DecisionOutcome.Completed).interactionsResult ?: InteractionsResult.Error

        // Only Success continues past this when. Error, LikeLimitReached and SuperLikeNotAvailable
        // return at once with no analytics and no counting.
        when (result) {
            InteractionsResult.Success -> {
                // Awaited before any counter update, so an exception thrown here ends the call
                // with no counts changed.
                sendLikeAnalytic.trackLike(
                    sourceOrigin = sourceOrigin ?: SourceOrigin.UNKNOWN,
                    isSuperLike = isSuperLike,
                    trackingId = trackingId,
                    contextTrackingId = contextTrackingId,
                    itemsPresented = itemsPresented,
                    itemsSeen = itemsSeen,
                    analyticEventOrigin = analyticEventOrigin,
                    analyticEventElement = analyticEventElement,
                    analyticEventElementIndex = analyticEventElementIndex,
                    userId = userId,
                    isPopularUser = isPopularUser,
                    stickerName = stickerName,
                    isNewHere = isNewHere,
                    isSelfieVerified = isSelfieVerified,
                    willCauseMutual = willCauseMutual,
                    isSwiped = isSwiped,
                    likesYouTagDisplay = likesYouTagDisplay,
                    isSuperLikeReveal = isSuperLikeReveal,
                    hasMessage = hasMessage,
                    message = message,
                    hasAiSuggestions = hasAiSuggestions,
                    primaryPhotoHasAiSuggestion = primaryPhotoHasAiSuggestion,
                    adContext = adContext,
                    badgeCount = badgeCount,
                    badgeTypesDisplayed = badgeTypesDisplayed
                )
            }
            // A failed or limited decision is returned unchanged, so the caller can react to the
            // exact reason.
            InteractionsResult.Error,
            InteractionsResult.LikeLimitReached,
            InteractionsResult.SuperLikeNotAvailable -> return SwipeActionResult.SwipeOutcome(result)
        }

        // The total swipe count moves even in learning mode. It needs a non-null origin that is
        // listed in swipeCountOrigins.
        if (sourceOrigin != null && DiscoverySourceConfig.swipeCountOrigins().contains(sourceOrigin)) {
            swipeCountManager.incrementSwipeCount()
        }

        // While learning mode is active, only the total above is counted. The like-specific
        // counters below are skipped.
        if (!isUserInLearningModeCycle.isLearningModeActive()) {
            // This counter needs incrementLike and an origin in likeCountOrigins; it is checked
            // apart from swipeCountOrigins. Example: outside learning mode, a free like with
            // incrementLike true and an origin in both sets makes four calls. These are
            // incrementSwipeCount, incrementGalteRexModalSwipeCount, incrementSwipeLikeCounts and
            // incrementSwipeFreeLikeCounts.
            if (incrementLike && sourceOrigin != null && DiscoverySourceConfig.likeCountOrigins().contains(sourceOrigin)) {
                swipeCountManager.incrementGalteRexModalSwipeCount()
            }
            // Repeats the swipeCountOrigins check from above, so the like totals follow the same
            // origins as the swipe total.
            if (sourceOrigin != null && DiscoverySourceConfig.swipeCountOrigins().contains(sourceOrigin)) {
                swipeCountManager.incrementSwipeLikeCounts()
                // A super like moves both the super-like and paid-like counters. A plain like
                // moves only the free-like counter, so each counted like moves exactly one of paid
                // or free.
                if (isSuperLike) {
                    swipeCountManager.incrementSwipeSuperLikeCounts()
                    swipeCountManager.incrementSwipePaidLikeCounts()
                } else {
                    swipeCountManager.incrementSwipeFreeLikeCounts()
                }
            }
        }

        // Reached only on Success. The result is the same whether or not any counter moved.
        return SwipeActionResult.SwipeOutcome(result)
    }
}

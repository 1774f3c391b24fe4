/*
 * Defines the analytics contract for reporting a like. Callers pass the origin, the like kind and
 * many optional display and context flags. Defaults let callers supply only what they know.
 * SwipeActionUseCaseImpl calls it only after a decision has succeeded.
 */
package com.aa.swipe.v3.attention.domain.usecases

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext

interface LikeAnalytic {
    /**
     * Suspends until the like is tracked. In SwipeActionUseCaseImpl, sourceOrigin arrives as
     * UNKNOWN when the swipe had no origin. isPass is never passed there, so it stays false for
     * every call from that path.
     */
    suspend fun trackLike(
        sourceOrigin: SourceOrigin,
        isSuperLike: Boolean,
        trackingId: String? = null,
        contextTrackingId: String? = null,
        itemsPresented: String? = null,
        itemsSeen: String? = null,
        analyticEventOrigin: String = "",
        analyticEventElement: String = "",
        analyticEventElementIndex: Int = 1,
        userId: String = "",
        isPopularUser: Boolean = false,
        stickerName: String? = null,
        isNewHere: Boolean? = null,
        isSelfieVerified: Boolean? = null,
        willCauseMutual: Boolean = false,
        isSwiped: Boolean = false,
        likesYouTagDisplay: Boolean = false,
        isSuperLikeReveal: Boolean = false,
        hasMessage: Boolean = false,
        message: String? = null,
        hasAiSuggestions: Boolean = false,
        primaryPhotoHasAiSuggestion: Boolean = false,
        adContext: DecisionAdContext? = null,
        isPass: Boolean = false,
        badgeCount: Int = 0,
        badgeTypesDisplayed: List<String> = emptyList()
    )
}

/*
 * Declares the entry point for recording a positive swipe, either a like or a super like. It
 * returns either a profile-quality block or the interaction result. Most parameters only feed
 * analytics. sourceOrigin and incrementLike also decide which swipe counters move.
 */
package com.aa.swipe.v3.attention.domain.usecases

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext

interface SwipeActionUseCase {

    /**
     * A null sourceOrigin still sends the decision, but no counter moves for that swipe.
     * incrementLike only governs the like-count modal counter, and only when the origin is in the
     * like-count set.
     */
    @Suppress("LongParameterList")
    suspend fun recordSwipe(
        isDiscoveryLike: Boolean,
        isSuperLike: Boolean,
        userId: String,
        sourceOrigin: SourceOrigin?,
        trackingId: String?,
        contextTrackingId: String?,
        incrementLike: Boolean,
        message: String? = null,
        itemsPresented: String? = null,
        itemsSeen: String? = null,
        analyticEventOrigin: String = "",
        analyticEventElement: String = "",
        analyticEventElementIndex: Int = 1,
        isPopularUser: Boolean = false,
        stickerName: String? = null,
        isNewHere: Boolean? = null,
        isSelfieVerified: Boolean? = null,
        willCauseMutual: Boolean = false,
        isSwiped: Boolean = false,
        likesYouTagDisplay: Boolean = false,
        isSuperLikeReveal: Boolean = false,
        hasMessage: Boolean = false,
        isFromSuperLikeUpsell: Boolean = false,
        hasAiSuggestions: Boolean = false,
        primaryPhotoHasAiSuggestion: Boolean = false,
        adContext: DecisionAdContext? = null,
        badgeCount: Int = 0,
        badgeTypesDisplayed: List<String> = emptyList()
    ): SwipeActionResult
}

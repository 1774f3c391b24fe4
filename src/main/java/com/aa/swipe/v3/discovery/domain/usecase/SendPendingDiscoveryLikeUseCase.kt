/*
 * Declares one send operation that takes a discovery profile, a message, super-like and swipe
 * flags, analytics details and an optional ad context, and returns a Job.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.v3.discovery.domain.model.DecisionAdContext
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import kotlinx.coroutines.Job

interface SendPendingDiscoveryLikeUseCase {
    /**
     * The returned Job lets callers wait on or cancel the send, and the tracking id, seen items
     * and ad context may be null.
     */
    fun send(
        profile: DiscoveryDomainProfile,
        itemsPresented: String,
        itemsSeen: String?,
        likesYouTagDisplay: Boolean,
        isSuperLikeReveal: Boolean,
        hasMessage: Boolean,
        sourceOrigin: SourceOrigin,
        message: String,
        isSuperLike: Boolean,
        isSwiped: Boolean,
        analyticEventElement: String,
        analyticEventElementIndex: Int,
        contextTrackingId: String?,
        hideMatchMessageInput: Boolean,
        isFromSuperLikeUpsell: Boolean,
        hasAiSuggestions: Boolean,
        primaryPhotoHasAiSuggestion: Boolean,
        adContext: DecisionAdContext?,
    ): Job
}

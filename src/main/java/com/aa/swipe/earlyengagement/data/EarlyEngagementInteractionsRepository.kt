/*
 * Wraps an InteractionsRepository and forwards every call to it with the same arguments, returning
 * the delegate's result object unchanged. After the delegate call finishes, a few methods report
 * the outcome to an EarlyEngagementFacade, inside the same suspend call and before the result goes
 * back to the caller. Tracking happens only when the response is non-null and isSuccessful is
 * true, so null or failed responses never reach the facade. Methods with no tracking are one-line
 * forwards, so behaviour differs from the delegate only in these side calls.
 */
package com.aa.swipe.earlyengagement.data

import connections.ConnectionType
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.dto.GetPendingLikesStackDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.InteractionsResponse
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageConsentResponse
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.OffensivePhrases
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.domains.interactions.model.UserDislikesRewind
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade
import com.e2p.network._openapigen.interaction._enum.MatchType
import java.util.Date

/**
 * Interactions repository decorator that notifies the early engagement facade after successful
 * like messages, sent messages, YES/SUPER decisions and mutual matches.
 *
 * All other endpoints pass through to the delegate unchanged.
 */
class EarlyEngagementInteractionsRepository(
    private val delegate: InteractionsRepository,
    private val earlyEngagementFacade: EarlyEngagementFacade,
) : InteractionsRepository {
    /**
     * Passes are not tracked; only YES and SUPER decisions through registerDecision count as
     * likes.
     */
    override suspend fun passUser(userId: String): ApiResponse<Void>? {
        return delegate.passUser(userId)
    }

    override suspend fun removeLike(userId: String): ApiResponse<Void>? {
        return delegate.removeLike(userId)
    }

    /**
     * Forwarded without tracking, unlike registerDecision, so likes registered through this method
     * never reach the facade.
     */
    override suspend fun registerLikeDecision(
        userId: String,
        trackingId: String,
        origin: SourceOrigin?,
    ): ApiResponse<RegisterDecisionResult?>? {
        return delegate.registerLikeDecision(userId, trackingId, origin)
    }

    override suspend fun getPendingLikesStack(
        sortOrder: Int,
        userId: String,
    ): ApiResponse<GetPendingLikesStackDto?>? {
        return delegate.getPendingLikesStack(sortOrder, userId)
    }

    override suspend fun getSwlyConsumable(count: Int): SwlyConsumable? {
        return delegate.getSwlyConsumable(count)
    }

    /**
     * Only the fact that a like was sent is reported; the message text, super-like flag and
     * recipient are not passed to the facade.
     */
    override suspend fun sendLikeMessage(
        recipientUserId: String,
        origin: Int,
        isSuperLike: Boolean,
        trackingId: String,
        messageContent: String,
        contextTrackingId: String,
    ): ApiResponse<InteractionsResponse>? {
        val result =
            delegate.sendLikeMessage(
                recipientUserId,
                origin,
                isSuperLike,
                trackingId,
                messageContent,
                contextTrackingId,
            )
        // With the ?. chain a null result compares as not equal to true, so trackLikeSent is
        // skipped for null as well as failed responses.
        if (result?.isSuccessful == true) {
            earlyEngagementFacade.trackLikeSent()
        }
        return result
    }

    override suspend fun markProfileViewed(
        userId: String,
        viewedDate: Date,
    ): ApiResponse<Void>? {
        return delegate.markProfileViewed(userId, viewedDate)
    }

    override suspend fun respondToMessageConsent(
        categoryId: String,
        consentId: String,
        accepted: Boolean,
    ): ApiResponse<Void>? {
        return delegate.respondToMessageConsent(categoryId, consentId, accepted)
    }

    override suspend fun reportUser(
        userId: String,
        reason: Int,
        details: String,
    ): ApiResponse<Void>? {
        return delegate.reportUser(userId, reason, details)
    }

    override suspend fun fetchConnections(
        pageIndex: Int,
        pageSize: Int,
        matchType: MatchType,
    ): ApiResponse<GetConnectionsWrapperDto>? {
        return delegate.fetchConnections(pageIndex, pageSize, matchType)
    }

    /**
     * Notes are forwarded without tracking even though they carry text; only sendMessage reports
     * sent messages.
     */
    override suspend fun sendNote(
        publicUserId: String,
        trackingId: String,
        message: String,
        dateTime: Date,
        featureOrigin: MessageOriginType,
    ): ApiResponse<NotesResult>? {
        return delegate.sendNote(publicUserId, trackingId, message, dateTime, featureOrigin)
    }

    override suspend fun fetchPopularUsers(
        matchType: String,
        lastViewedTimeStamp: Long,
        maxResults: Int?,
        pageIndex: Int,
        pageSize: Int,
        pageOffset: Int,
    ): ApiResponse<PopularUsers>? {
        return delegate.fetchPopularUsers(matchType, lastViewedTimeStamp, maxResults, pageIndex, pageSize, pageOffset)
    }

    /**
     * This is the only call here whose return type is a non-null ApiResponse, and it is passed
     * back as is.
     */
    override suspend fun getConversation(
        userId: String,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResponse<Conversation> {
        return delegate.getConversation(userId, pageIndex, pageSize)
    }

    override suspend fun getConnections(
        pageIndex: Int,
        pageSize: Int,
        connectionType: ConnectionType,
        includePendingMatches: Boolean?,
        includePendingNotes: Boolean?,
    ): ApiResponse<GetConnectionsWrapperDto>? {
        return delegate.getConnections(pageIndex, pageSize, connectionType, includePendingMatches, includePendingNotes)
    }

    /**
     * The facade receives the recipient's user id as the conversation id, so every message to the
     * same user shares one conversation key.
     */
    override suspend fun sendMessage(dto: SendMessageDto): ApiResponse<Message>? {
        val result = delegate.sendMessage(dto)
        if (result?.isSuccessful == true) {
            // messageId is null when the response has no data or no id; otherwise it is the id's
            // string form.
            earlyEngagementFacade.trackMessageSent(
                conversationId = dto.recipientUserId,
                text = dto.content,
                messageId = result?.data?.id?.toString(),
            )
        }
        return result
    }

    override suspend fun rewindDislike(
        userId: String,
        trackingId: String,
        originType: LikesOriginType,
    ): ApiResponse<UserDislikesRewind>? {
        return delegate.rewindDislike(userId, trackingId, originType)
    }

    override suspend fun fetchLikesStack(
        pageSize: Int,
        cursor: String?,
        category: Int?,
        minAge: Int?,
        maxAge: Int?,
        maxDistance: Int?,
        sortOrder: Int,
    ): ApiResponse<GetConnectionsWrapperDto>? {
        return delegate.fetchLikesStack(pageSize, cursor, category, minAge, maxAge, maxDistance, sortOrder)
    }

    override suspend fun getPowerBoostInterstitial(): ApiResponse<PowerBoostInterstitialResult>? {
        return delegate.getPowerBoostInterstitial()
    }

    override suspend fun isSwlyAvailable(): Boolean {
        return delegate.isSwlyAvailable()
    }

    /**
     * Example: a successful SUPER result with causedMutualMatch true calls trackLikeSent and then
     * trackMatch; the same result for any other decision calls neither, so a match flag on a
     * non-positive decision is not reported.
     */
    override suspend fun registerDecision(
        user: User,
        decision: SwipeDecision,
        eventInfo: EventInfoDTO,
        reactionTypeId: Int?,
        contextTrackingId: String?,
        skipValidation: Boolean,
    ): ApiResponse<RegisterDecisionResult?>? {
        val result = delegate.registerDecision(user, decision, eventInfo, reactionTypeId, contextTrackingId, skipValidation)
        // Success is checked before the decision, and both must hold; a failed YES is not counted
        // as a like.
        if (result?.isSuccessful == true && (decision == SwipeDecision.YES || decision == SwipeDecision.SUPER)) {
            // Positive decisions count as likes; a resulting mutual match is reported separately.
            earlyEngagementFacade.trackLikeSent()
            // A null data body skips trackMatch, but the like has already been tracked by then.
            if (result?.data?.causedMutualMatch == true) {
                earlyEngagementFacade.trackMatch()
            }
        }
        return result
    }

    override suspend fun hasPendingConsent(): Boolean {
        return delegate.hasPendingConsent()
    }

    override suspend fun getOffensivePhrases(): ApiResponse<OffensivePhrases>? {
        return delegate.getOffensivePhrases()
    }

    override suspend fun getMessageConsent(): ApiResponse<MessageConsentResponse>? {
        return delegate.getMessageConsent()
    }
}

/*
 * Declares the contract for interaction calls: likes, passes, rewinds, decisions, notes, messages,
 * reports, consents, connection and likes-stack paging, popular users and offensive phrases. Every
 * member is a suspend function, so callers must run it from a coroutine. Most members return a
 * nullable ApiResponse, so callers have to handle a null wrapper as well as the outcome the
 * wrapper reports.
 */
package com.aa.swipe.network.domains.interactions.repo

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
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import connections.ConnectionType
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swipe.SwipeDecision
import com.e2p.network._openapigen.interaction._enum.MatchType
import java.util.Date

/**
 * getConversation is the one member whose ApiResponse is non-null. getSwlyConsumable returns a
 * nullable model with no wrapper, and isSwlyAvailable and hasPendingConsent return a bare Boolean,
 * so their types give no separate failure signal.
 */
interface InteractionsRepository {
    /**
     * Takes origin as a raw Int, while rewindDislike and registerLikeDecision take typed origins,
     * so the caller supplies the numeric code itself.
     */
    suspend fun sendLikeMessage(
        recipientUserId: String,
        origin: Int,
        isSuperLike: Boolean,
        trackingId: String,
        messageContent: String,
        contextTrackingId: String,
    ): ApiResponse<InteractionsResponse>?

    suspend fun markProfileViewed(
        userId: String,
        viewedDate: Date,
    ): ApiResponse<Void>?

    suspend fun respondToMessageConsent(
        categoryId: String,
        consentId: String,
        accepted: Boolean,
    ): ApiResponse<Void>?

    suspend fun reportUser(
        userId: String,
        reason: Int,
        details: String,
    ): ApiResponse<Void>?

    suspend fun fetchConnections(
        pageIndex: Int,
        pageSize: Int,
        matchType: MatchType,
    ): ApiResponse<GetConnectionsWrapperDto>?

    suspend fun sendNote(
        publicUserId: String,
        trackingId: String,
        message: String,
        dateTime: Date,
        featureOrigin: MessageOriginType,
    ): ApiResponse<NotesResult>?

    suspend fun fetchPopularUsers(
        matchType: String,
        lastViewedTimeStamp: Long,
        maxResults: Int?,
        pageIndex: Int,
        pageSize: Int,
        pageOffset: Int,
    ): ApiResponse<PopularUsers>?

    suspend fun getConversation(
        userId: String,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResponse<Conversation>

    /**
     * The null defaults for both include flags sit on the interface, and overrides cannot
     * redeclare them, so callers that omit the flags send null, not false. Pages by index and size
     * like fetchConnections, but filters by ConnectionType instead of MatchType and returns the
     * same wrapper DTO.
     */
    suspend fun getConnections(
        pageIndex: Int,
        pageSize: Int,
        connectionType: ConnectionType,
        includePendingMatches: Boolean? = null,
        includePendingNotes: Boolean? = null,
    ): ApiResponse<GetConnectionsWrapperDto>?

    suspend fun sendMessage(dto: SendMessageDto): ApiResponse<Message>?

    suspend fun rewindDislike(
        userId: String,
        trackingId: String,
        originType: LikesOriginType,
    ): ApiResponse<UserDislikesRewind>?

    suspend fun fetchLikesStack(
        pageSize: Int,
        cursor: String?,
        category: Int?,
        minAge: Int?,
        maxAge: Int?,
        maxDistance: Int?,
        sortOrder: Int,
    ): ApiResponse<GetConnectionsWrapperDto>?

    suspend fun getPowerBoostInterstitial(): ApiResponse<PowerBoostInterstitialResult>?

    suspend fun getSwlyConsumable(count: Int): SwlyConsumable?

    suspend fun isSwlyAvailable(): Boolean

    /**
     * Both the wrapper and its body are nullable, so a response can be present yet carry no
     * RegisterDecisionResult. A call with only user, decision and eventInfo sends null
     * reactionTypeId and contextTrackingId and skipValidation set to false.
     */
    suspend fun registerDecision(
        user: User,
        decision: SwipeDecision,
        eventInfo: EventInfoDTO,
        reactionTypeId: Int? = null,
        contextTrackingId: String? = null,
        skipValidation: Boolean = false,
    ): ApiResponse<RegisterDecisionResult?>?

    suspend fun passUser(
        userId: String,
    ): ApiResponse<Void>?

    suspend fun removeLike(
        userId: String,
    ): ApiResponse<Void>?

    suspend fun registerLikeDecision(
        userId: String,
        trackingId: String,
        origin: SourceOrigin?,
    ): ApiResponse<RegisterDecisionResult?>?

    suspend fun getPendingLikesStack(
        sortOrder: Int,
        userId: String,
    ): ApiResponse<GetPendingLikesStackDto?>?

    suspend fun hasPendingConsent(): Boolean

    /**
     * Takes no arguments, as getPowerBoostInterstitial and getMessageConsent do, so the whole
     * request is built inside the implementation.
     */
    suspend fun getOffensivePhrases(): ApiResponse<OffensivePhrases>?

    suspend fun getMessageConsent(): ApiResponse<MessageConsentResponse>?
}

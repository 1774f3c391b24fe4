/*
 * Implements InteractionsRepository by turning swipe, like, message, note, report and listing
 * calls into DTOs and forwarding them to one of two services, matchInteractionsService or
 * affinityInteractionsService, mostly returning the service's ApiResponse as it comes. A few
 * methods do extra work after the call. sendLikeMessage and registerDecision feed successful likes
 * to day7ActiveUserTracker, and sendMessage rewraps the reply as a sent Message. registerDecision
 * also checks the context tracking id, emits an analytics event and pushes a cooldown into
 * memberManager. Five methods switch to the scope provider's ioContext; the rest run in whatever
 * context the caller uses, and no state is kept between calls beyond the injected collaborators.
 */
package com.aa.swipe.network.domains.interactions.repo

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.dto.BlockUserDto
import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.dto.GetPendingLikesStackDto
import com.aa.swipe.network.domains.interactions.dto.InteractionsRequestDto
import com.aa.swipe.network.domains.interactions.dto.MarkAsViewedDto
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.ReportUserDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.dto.SendNoteDto
import com.aa.swipe.network.domains.interactions.dto.UserDislikesRewindRequestDto
import com.aa.swipe.network.domains.interactions.model.AffinityInteractionType
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.InteractionsResponse
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageConsentResponse
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.OffensivePhrases
import com.aa.swipe.network.domains.interactions.model.PaginationType
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.domains.interactions.model.UserDislikesRewind
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService
import com.aa.swipe.network.domains.interactions.service.InteractionsService
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.network.moshi.UTCDateSerializer
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.swipe.SwipeDecision
import com.app.swipe.main.MemberBalanceManager
import com.e2p.network._openapigen.interaction._enum.MatchType
import connections.ConnectionType
import analytics.AnalyticsEventBuilder
import logging.Logger
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/**
 * Each operation is bound to one fixed service inside its method, so moving an operation to the
 * other service means editing that method alone.
 */
class InteractionsRepositoryImpl(
    private val scope: CoroutineScopeProvider,
    private val memberManager: MemberBalanceManager,
    private val matchInteractionsService: InteractionsService,
    private val affinityInteractionsService: MatchesInteractionsService,
    private val eventTrackingManager: EventTrackingManager,
    private val day7ActiveUserTracker: Day7ActiveUserTracker
) : InteractionsRepository {

    /**
     * Passing a user sends a BlockUserDto to blockUser and returns the response untouched; nothing
     * is recorded locally.
     */
    override suspend fun passUser(userId: String): ApiResponse<Void> =
        matchInteractionsService.blockUser(BlockUserDto(userId = userId))


    /**
     * Removing a like goes to unmatchUser with the raw user id.
     */
    override suspend fun removeLike(
        userId: String
    ): ApiResponse<Void> = matchInteractionsService.unmatchUser(userId)

    override suspend fun registerLikeDecision(
        userId: String,
        trackingId: String,
        origin: SourceOrigin?
    ): ApiResponse<RegisterDecisionResult> {
        // When no SourceOrigin is given, the request carries 1001 instead.
        val sourceOrigin = origin?.value ?: 1001

        return matchInteractionsService.registerLike(
            RegisterDecisionDto(
                userId,
                sourceOrigin,
                trackingId
            )
        )
    }

    override suspend fun getPendingLikesStack(
        sortOrder: Int,
        userId: String
    ): ApiResponse<GetPendingLikesStackDto> = withContext(scope.ioContext) {
        // The fetch runs inside the provider's ioContext, so callers on any context can await it.
        affinityInteractionsService.fetchPendingLikesStack(sortOrder, userId)
    }

    override suspend fun getSwlyConsumable(count: Int): SwlyConsumable? =
        withContext(scope.ioContext) {
            // Only the payload is returned, so a failed call and an empty body both come back as
            // null and callers cannot tell them apart.
            affinityInteractionsService.consumeFenreRex(count).data
        }

    override suspend fun sendLikeMessage(
        recipientUserId: String,
        origin: Int,
        isSuperLike: Boolean,
        trackingId: String,
        messageContent: String,
        contextTrackingId: String
    ): ApiResponse<InteractionsResponse> {
        // The timestamp is taken here with Date(), so it records when this request was built on
        // the device rather than any time chosen by the caller.
        val requestDto = InteractionsRequestDto(
            recipientUserId = recipientUserId,
            origin = origin,
            trackingId = trackingId,
            messageContent = messageContent,
            contextTrackingId = contextTrackingId,
            timestamp = Date(),
            isSuperLike = isSuperLike
        )

        val response = affinityInteractionsService.sendInteraction(requestDto)
        // The day-7 like tracker fires only when the response reports success; a failed send
        // returns the same response with no tracking.
        if (response.isSuccessful) {
            day7ActiveUserTracker.trackDay7SentLike()
        }
        return response
    }

    /**
     * The caller's viewedDate is sent as given, not replaced by the current time.
     */
    override suspend fun markProfileViewed(userId: String, viewedDate: Date): ApiResponse<Void> =
        matchInteractionsService.markAsViewed(MarkAsViewedDto(userId, viewedDate))

    override suspend fun respondToMessageConsent(
        categoryId: String,
        consentId: String,
        accepted: Boolean
    ): ApiResponse<Void> =
        matchInteractionsService.updateMessageConsent(categoryId, consentId, accepted)


    /**
     * The reason code goes into reasonId and the free text into complaintText.
     */
    override suspend fun reportUser(
        userId: String,
        reason: Int,
        details: String
    ): ApiResponse<Void> =
        matchInteractionsService.reportUser(
            ReportUserDto(
                userId = userId,
                reasonId = reason,
                complaintText = details
            )
        )

    override suspend fun fetchConnections(
        pageIndex: Int,
        pageSize: Int,
        matchType: MatchType
    ): ApiResponse<GetConnectionsWrapperDto> {
        // The third argument is fixed at 0 on every call; only page index, page size and match
        // type vary.
        return affinityInteractionsService.fetchPresentationMatches(pageIndex, pageSize, 0, matchType)
    }

    /**
     * SendNoteDto is built positionally with its fifth argument always null, so the argument order
     * must match the DTO constructor.
     */
    override suspend fun sendNote(
        publicUserId: String,
        trackingId: String,
        message: String,
        dateTime: Date,
        featureOrigin: MessageOriginType
    ): ApiResponse<NotesResult> =
        affinityInteractionsService.sendNote(
            SendNoteDto(
                publicUserId,
                featureOrigin,
                trackingId,
                message,
                null,
                dateTime
            )
        )

    /**
     * lastViewedTimeStamp goes through formatLastViewedTime first, so a zero value becomes a date
     * a week back rather than the epoch.
     */
    override suspend fun fetchPopularUsers(
        matchType: String,
        lastViewedTimeStamp: Long,
        maxResults: Int?,
        pageIndex: Int,
        pageSize: Int,
        pageOffset: Int
    ): ApiResponse<PopularUsers> =
        matchInteractionsService.getMatchesPopularUsers(
            matchType,
            lastViewedTimeStamp.formatLastViewedTime(),
            maxResults,
            pageIndex,
            pageSize,
            pageOffset
        )

    // A zero timestamp falls back to DEFAULT_LOOKBACK days before now.
    fun Long.formatLastViewedTime(): String? {
        // A non-zero value is read as epoch milliseconds, since Date(Long) takes milliseconds.
        // Example: 0L adds DEFAULT_LOOKBACK, which is -7, to DAY_OF_YEAR, giving the same clock
        // time seven days earlier; Calendar rolls over month and year boundaries.
        val lastViewedDate = if (this == 0L) {
            Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, DEFAULT_LOOKBACK)
            }.time
        } else {
            Date(this)
        }
        val formatted = UTCDateSerializer.format(lastViewedDate)
        // A blank formatted string becomes null, so the service receives null rather than an empty
        // date.
        return formatted.ifBlank { null }
    }

    override suspend fun getConversation(
        userId: String,
        pageIndex: Int,
        pageSize: Int
    ): ApiResponse<Conversation> =
        affinityInteractionsService.fetchConversation(
            userId,
            pageIndex,
            pageSize
        )

    /**
     * The third argument is again fixed at 0, and both nullable include flags are passed through
     * as given, null included.
     */
    override suspend fun getConnections(
        pageIndex: Int,
        pageSize: Int,
        connectionType: ConnectionType,
        includePendingMatches: Boolean?,
        includePendingNotes: Boolean?
    ): ApiResponse<GetConnectionsWrapperDto> =
        affinityInteractionsService.fetchConnections(
            pageIndex,
            pageSize,
            0,
            connectionType,
            includePendingMatches,
            includePendingNotes
        )

    /**
     * A successful reply with a body becomes a Message marked Sent, of type Message, with its last
     * argument null. Anything else, including a success with a null body, becomes an error that
     * carries over the original message, error and code, so callers never get a success without
     * data.
     */
    override suspend fun sendMessage(dto: SendMessageDto): ApiResponse<Message> {
        val response = matchInteractionsService.sendMessage(
            dto = dto
        )

        val responseBody = response.data
        if (response.isSuccessful && responseBody != null) {
            return ApiResponse.success(
                Message.fromMatchMessage(
                    responseBody,
                    MessageDirection.Sent,
                    AffinityInteractionType.Message,
                    null
                )
            )
        } else {
            return ApiResponse.error<Message>(
                message = response.message,
                data = null,
                error = response.error,
                code = response.code
            )
        }
    }

    override suspend fun rewindDislike(
        userId: String,
        trackingId: String,
        originType: LikesOriginType
    ): ApiResponse<UserDislikesRewind> {
        // Plain pass-through: the three values are packed into a UserDislikesRewindRequestDto and
        // the response is returned untouched.
        return matchInteractionsService.rewindUserDislike(
            UserDislikesRewindRequestDto(
                userId = userId,
                trackingId = trackingId,
                featureOrigin = originType
            )
        )
    }

    override suspend fun fetchLikesStack(
        pageSize: Int,
        cursor: String?,
        category: Int?,
        minAge: Int?,
        maxAge: Int?,
        maxDistance: Int?,
        sortOrder: Int
    ): ApiResponse<GetConnectionsWrapperDto> {
        // Requests cursor-based pagination, where cursor selects the page; the fourth positional
        // argument is always null, and filters left null are sent as null.
        return affinityInteractionsService.fetchReceivedPending(
            PaginationType.CursorBased,
            pageSize,
            category,
            null,
            cursor,
            minAge,
            maxAge,
            maxDistance,
            sortOrder
        )
    }

    override suspend fun getPowerBoostInterstitial(): ApiResponse<PowerBoostInterstitialResult> =
        withContext(scope.ioContext) {
            // Runs in the provider's ioContext and returns the service response unchanged.
            affinityInteractionsService.fetchPowerBoostInterstitial()
        }

    override suspend fun isSwlyAvailable() = withContext(scope.ioContext) {
        // Returns true only when the call yields data whose canAdvertise is true; a failure, a
        // missing body or a null flag all give false.
        matchInteractionsService.getFenreRexConsumableStatus().data?.canAdvertise == true
    }

    /**
     * Runs entirely in ioContext in a fixed order: validate the context id, call the endpoint for
     * the decision, send one analytics event, track day-7 likes, then update the cooldown. Every
     * step after the call runs even when it fails, so analytics and cooldown also see failures.
     */
    override suspend fun registerDecision(
        user: User,
        decision: SwipeDecision,
        eventInfo: EventInfoDTO,
        reactionTypeId: Int?,
        contextTrackingId: String?,
        skipValidation: Boolean,
    ): ApiResponse<RegisterDecisionResult> = withContext(scope.ioContext) {
        // Only forward a contextTrackingId that belongs to the user's photos, essays or prompts.
        val validatedContextTrackingId = if (contextTrackingId != null) {
            // Matching uses exact equality across photos, essays, text prompts and voice prompts;
            // a null essay or prompt list counts as no match.
            val existsInPhotos = user.photos.any { it.contextTrackingId == contextTrackingId }
            val existsInEssays = user.essays?.any { it.contextTrackingId == contextTrackingId } ?: false
            val existsInUserPrompts = user.userPrompts?.editUserPromptResponse?.any {
                it.contextTrackingId == contextTrackingId
            } ?: false
            val existsInVoicePrompts = user.userPrompts?.editUserVoicePromptResponse?.any {
                it.contextTrackingId == contextTrackingId
            } ?: false
            val isValid = existsInPhotos || existsInEssays || existsInUserPrompts || existsInVoicePrompts
            // With skipValidation set, an id found nowhere is still forwarded. Otherwise it is
            // logged with the user id, decision and reaction type, then replaced by null, and the
            // decision is still registered.
            if (isValid || skipValidation) {
                contextTrackingId
            } else {
                val msg = "Invalid contextTrackingId detected! userId=${user.id}, trackingId=$contextTrackingId, " +
                        "decision=$decision, reactionTypeId=$reactionTypeId."
                Logger.logError("InteractionsRepo", Exception(msg), msg)
                null
            }
        } else {
            null
        }
        // YES, NO and SUPER build the same RegisterDecisionDto and differ only in endpoint; a null
        // user trackingId is sent as an empty string.
        val response = when (decision) {
            SwipeDecision.YES -> matchInteractionsService.registerLike(
                RegisterDecisionDto(
                    user.id,
                    eventInfo.sourceOrigin.value,
                    user.trackingId.orEmpty(),
                    validatedContextTrackingId,
                    reactionTypeId
                )
            )

            SwipeDecision.NO -> {
                matchInteractionsService.registerDislike(
                    RegisterDecisionDto(
                        user.id,
                        eventInfo.sourceOrigin.value,
                        user.trackingId.orEmpty(),
                        validatedContextTrackingId,
                        reactionTypeId
                    )
                )
            }

            SwipeDecision.SUPER -> {
                matchInteractionsService.registerLikesPlus(
                    RegisterDecisionDto(
                        user.id,
                        eventInfo.sourceOrigin.value,
                        user.trackingId.orEmpty(),
                        validatedContextTrackingId,
                        reactionTypeId
                    )
                )
            }

            else -> {
                // Any other decision makes no network call and yields a local error holding only a
                // message, with no code passed.
                ApiResponse.error<RegisterDecisionResult>(
                    "This operation isn't supported",
                    null,
                    null
                )
            }
        }

        // The event is keyed to user.id, the id of the user the decision is about.
        val builder = AnalyticsEventBuilder().setUserProperties(mapOf("userId" to user.id))
        val params = buildMap {
            // distance is converted with toInt, so a fractional value is truncated, e.g. 3.9 is
            // reported as "3".
            eventInfo.distance?.let { put("distance", it.toInt().toString()) }
            eventInfo.layoutConfigId?.let { put("layoutConfigId", it) }
            eventInfo.layoutPresented?.let { put("layoutPresented", it) }
            eventInfo.layoutSeen?.let { put("layoutSeen", it) }
            put("sourceEvent", eventInfo.sourceEvent.value)
            put("sourceOrigin", eventInfo.sourceOrigin.name.toString())
            // A missing interaction history is reported as "false".
            put("willCauseMutual", (user.interactionHistory?.willCauseMutual == true).toString())

            // The ad fields are added only as a pair; if either is null, both are left out.
            if (eventInfo.adPresentationSwipes != null && eventInfo.adsEnabled != null) {
                put("adSwipeCount", eventInfo.adPresentationSwipes.toString())
                put("adsEnabled", eventInfo.adsEnabled.toString())
            }
            // Failure details are added only for a failed call: method names the endpoint family
            // and networkCode holds the response code.
            if (!response.isSuccessful) {
                val originDetail = when (decision) {
                    SwipeDecision.SUPER -> "likesPLus"
                    SwipeDecision.YES -> "likes"
                    SwipeDecision.NO -> "dislikes"
                    else -> "unknown"
                }
                put("method", originDetail)
                put("networkCode", response.code.toString())
                // The error object's message wins over the response message; a blank result is
                // dropped, and a long one is cut to its first 80 characters.
                val errorDescription =
                    (response.error?.message ?: response.message)?.takeIf { it.isNotBlank() }
                errorDescription?.let {
                    put("description", it.take(80))
                }
            }
        }

        // Failure is checked first, so a failed YES, NO or SUPER all report SWIPE_REGISTER_FAILED.
        // The null branch is reached only by a successful response for another decision, and then
        // nothing is tracked.
        val eventBuilder: AnalyticsEventBuilder? = when {
            !response.isSuccessful -> builder.setName("SWIPE_REGISTER_FAILED")
            decision == SwipeDecision.YES -> builder.setName("SWIPE_REGISTERED_YES")
            decision == SwipeDecision.NO -> builder.setName("SWIPE_REGISTERED_NO")
            decision == SwipeDecision.SUPER -> builder.setName("SWIPE_REGISTERED_LIKES_PLUS")
            else -> null
        }
        eventBuilder?.apply {
            setParams(params)
        }?.also {
            eventTrackingManager.track(it.build())
        }

        // Only successful likes and super likes count toward the day-7 tracker; dislikes never do.
        if (response.isSuccessful) {
            if (decision == SwipeDecision.YES || decision == SwipeDecision.SUPER) {
                day7ActiveUserTracker.trackDay7SentLike()
            }
        }

        // Cooldown is reported in seconds and stored in milliseconds; missing means no cooldown.
        val cooldownMillis = response.data?.coolDownRemainingInSec?.let { it.toLong() * 1000L } ?: 0L
        // Called after every decision, failed ones included. Example: 45 seconds becomes 45000,
        // and a response with no body sends 0.
        memberManager.updateCooldownRemaining(cooldownMillis)
        response
    }

    /**
     * Returns true only when the likes summary reports isLikesCapReached as true; a failure or
     * missing data gives false.
     */
    override suspend fun hasPendingConsent(): Boolean = affinityInteractionsService.fetchUserLikesSummary().data?.isLikesCapReached == true

    /**
     * Both are plain pass-throughs with no context switch.
     */
    override suspend fun getOffensivePhrases(): ApiResponse<OffensivePhrases> = matchInteractionsService.getObscenity()
    override suspend fun getMessageConsent(): ApiResponse<MessageConsentResponse> = matchInteractionsService.getMessageConsents()


    companion object {
        // The value is negative so that adding it to DAY_OF_YEAR moves backward; a positive value
        // would push the fallback date into the future.
        private const val DEFAULT_LOOKBACK = -7
    }

}
